/*
 * Converts degrees to radians by multiplying by π/180; for example, 180 gives π and 90 gives π/2.
 */
package com.norsazo.views.fragments.stores.utils;

/** Angle conversion for the store distance (spherical law of cosines). */
public final class GeoUtils {
    private GeoUtils() {
    }

    public static double degreesToRadians(double degrees) {
        return degrees * Math.PI / 180.0;
    }
}
