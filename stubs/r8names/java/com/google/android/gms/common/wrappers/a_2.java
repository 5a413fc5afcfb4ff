// Shim under the shortened name the app's code uses for Play services' tablet check (DeviceProperties.isTablet).
package com.google.android.gms.common.wrappers;

import android.content.Context;

import com.google.android.gms.common.util.DeviceProperties;

public final class a_2 {
    private a_2() {
    }

    public static boolean m(Context context) {
        return DeviceProperties.isTablet(context);
    }
}
