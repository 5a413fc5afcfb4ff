// Stand-in for the Nix colour sensor SDK's measurement (not served by Maven Central).
package com.nixsensor.universalsdk;

public final class MeasurementData {
    private final int[] rgb;

    MeasurementData(int[] rgb) {
        this.rgb = rgb;
    }

    /** sRGB (D65), each 0..255. */
    public int[] toRgbValue() {
        return rgb.clone();
    }
}
