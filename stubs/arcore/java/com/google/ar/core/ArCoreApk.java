// Stand-in for ARCore's availability check (ARCore is not served by Maven Central): this host has
// no ARCore, so the device is reported as not capable and the app takes its camera path.
package com.google.ar.core;

import android.content.Context;

public final class ArCoreApk {
    private static final ArCoreApk INSTANCE = new ArCoreApk();

    public enum Availability {
        UNSUPPORTED_DEVICE_NOT_CAPABLE, SUPPORTED_INSTALLED;

        public boolean isSupported() {
            return this == SUPPORTED_INSTALLED;
        }
    }

    public static ArCoreApk getInstance() {
        return INSTANCE;
    }

    /**
     * Always not capable, unlike ARCore, which checks the device.
     */
    public Availability checkAvailability(Context context) {
        return Availability.UNSUPPORTED_DEVICE_NOT_CAPABLE;
    }
}
