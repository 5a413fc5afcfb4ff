/*
 * Builds palette colours straight from Lab values and checks ColorMatcher against them: the
 * nearest match for an RGB triple, the distance stored on the chosen colour, null for an empty
 * palette, and grouping by distance from a Lab target.
 */
package com.norsazo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.norsazo.entity.colors.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Job 14 and 16: a measured colour against the palette (nearest colour; ΔE up to 2 close, 2 to 5 similar). */
public class ColorMatcherTest {
    private static Color lab(String uid, double l, double a, double b) {
        Color color = new Color();
        color.uid = uid;
        color.cieL = l;
        color.cieA = a;
        color.cieB = b;
        return color;
    }

    @Test
    public void nearestPaletteColourOfAnRgbValue() {
        // pure white is L 100, a 0, b 0
        Color white = lab("white", 99.5, 0, 0);
        Color grey = lab("grey", 53.6, 0, 0);
        List<Color> palette = new ArrayList<>(Arrays.asList(grey, white));
        assertSame(white, ColorMatcher.findNearestColor(255, 255, 255, palette));
        // White's L 99.5 is 0.5 from the L 100 above, and findNearestColor stores that distance on
        // the colour it picks.
        assertEquals(0.5, white.colorDistance, 0.01);
        // RGB 128 grey lies near L 53.6, far from white's 99.5, so grey wins.
        assertSame(grey, ColorMatcher.findNearestColor(128, 128, 128, palette));
        assertNull(ColorMatcher.findNearestColor(1, 2, 3, new ArrayList<>()));
    }

    @Test
    public void groupsByDeltaE() {
        // From the target 50, 0, 0 the distances are 2, 2, 5 and 5.1, so both bounds are tested as
        // inclusive and far falls in neither group.
        Color close = lab("close", 50, 2, 0);
        Color edge = lab("edge", 50, 0, 2);
        Color similar = lab("similar", 50, 5, 0);
        Color far = lab("far", 50, 5.1, 0);
        // Field a holds the close group and b the similar one, each in input order.
        retrofit2.adapter.rxjava2.d_2 groups = ColorMatcher.groupColorsByDistance(new double[]{50, 0, 0},
                Arrays.asList(close, edge, similar, far));
        assertEquals(Arrays.asList(close, edge), groups.a);
        assertEquals(Arrays.asList(similar), groups.b);
        // A colour outside both groups still gets its distance set.
        assertEquals(5.1, far.colorDistance, 1e-6);
    }
}
