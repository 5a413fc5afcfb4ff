// Stand-in for the Maps SDK position (not served by Maven Central).
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude, longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = Math.max(-90, Math.min(90, latitude));
        // Kept as given, unlike the Maps SDK, which wraps it into the range -180 up to but not
        // including 180.
        this.longitude = longitude;
    }
}
