// Stand-in for the Maps SDK marker icons (not served by Maven Central).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {}

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, null);
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(0, image);
    }

    /** The default pin (drawn as a red dot). */
    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor(0, null);
    }
}
