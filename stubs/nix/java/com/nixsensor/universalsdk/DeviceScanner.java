// Stand-in for the Nix colour sensor SDK scanner (not served by Maven Central; a Bluetooth
// device): a scan finds one simulated sensor.
package com.nixsensor.universalsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class DeviceScanner {
    public static final int IDLE = 1, SCANNING = 2;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int state = IDLE;

    public DeviceScanner(Context context) {}

    public int getState() {
        return state;
    }

    /** Reports the one sensor in range shortly after the scan starts. */
    public void start(OnDeviceFoundListener listener) {
        state = SCANNING;
        main.postDelayed(() -> {
            if (state == SCANNING) listener.onDeviceFound(Device.SIMULATED);
        }, 300);
    }

    public void stop() {
        state = IDLE;
    }

    public interface OnDeviceFoundListener {
        void onDeviceFound(Device device);
    }
}
