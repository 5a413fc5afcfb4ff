/*
 * Drives RecolorImage directly on 100 x 100 bitmaps built by walls. One case checks that a fill
 * stops at a tape line and at a differently coloured region. Another checks that a tap close to a
 * saved seed replaces it, and that a threshold drops the oldest seed. A third checks that a
 * "coarse" wall keeps its row texture while a "default" wall is painted flat. Expected colours are
 * compared exactly through getPixel.
 */
package com.norsazo.ar.cvRepaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.norsazo.ar.models.SeedPointWithColor;
import com.norsazo.ar.segmentor2API.LineEndPoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The recolouring's rules: regions of like colour bounded by tape, the seed-point list, the wall type's texture. */
@RunWith(RobolectricTestRunner.class)
public class RecolorImageTest {
    /**
     * JUnit builds a new instance per test method, so the seed points one case saves never reach
     * another case.
     */
    private final RecolorImage recolor = new RecolorImage(null);
    private static final int GREY = Color.rgb(200, 200, 200), BLUE = Color.rgb(60, 90, 200), RED = Color.rgb(220, 30, 30);

    /** 100 x 100: left half grey, right half blue; with texture, every other row of the grey is lighter. */
    private static Bitmap walls(boolean texture) {
        int[] px = new int[100 * 100];
        // i % 100 is the column and i / 100 the row. Columns 50-99 are blue; with texture, even
        // rows of the grey half are 215 grey. Example: i=120 gives column 20, row 1, which is odd,
        // so the pixel is GREY.
        for (int i = 0; i < px.length; i++) px[i] = i % 100 >= 50 ? BLUE : texture && i / 100 % 2 == 0 ? Color.rgb(215, 215, 215) : GREY;
        return Bitmap.createBitmap(px, 100, 100, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void aTapPaintsItsWallUpToTheTapeLineAndNoOtherWall() {
        // The one tape line is what must keep (40,80) grey while (40,10), on the tapped side,
        // turns red.
        recolor.setMaskTapeLines(Collections.singletonList(new LineEndPoints(0, 50, 60, 50)));
        // The colour arguments 220, 30, 30 equal RED, so the painted pixels can be compared with
        // that constant.
        Bitmap out = recolor.recolorImageSensorSegmentor(20, 20, walls(false), 220, 30, 30, false, "default");
        assertEquals(RED, out.getPixel(40, 10));
        assertEquals("below the tape", GREY, out.getPixel(40, 80));
        assertEquals("the other wall", BLUE, out.getPixel(70, 20));
    }

    @Test
    public void aTapNearASeedReplacesItAndTheOldestGoesPastTheLimit() {
        // Trace with a limit of 2. (10,10) saves one seed. (11,10) is close to it, so it replaces
        // it: still 1 seed, now green. (70,10) adds a second seed. (20,80) would make 3, so the
        // oldest, (11,10), goes, leaving (70,10) first.
        recolor.mSeedpointsThreshold = 2;
        Bitmap image = walls(false);
        recolor.recolorImageSensorSegmentor(10, 10, image, 220, 30, 30, false, "default");
        recolor.recolorImageSensorSegmentor(11, 10, image, 0, 200, 0, false, "default");
        assertEquals(1, recolor.getSavedSeedPoints().size());
        assertEquals(200, recolor.getSavedSeedPoints().get(0).getG());
        recolor.recolorImageSensorSegmentor(70, 10, image, 0, 0, 200, false, "default");
        recolor.recolorImageSensorSegmentor(20, 80, image, 220, 30, 30, false, "default");
        assertEquals(2, recolor.getSavedSeedPoints().size());
        SeedPointWithColor oldest = recolor.getSavedSeedPoints().get(0);
        assertEquals(70, oldest.getXPos());
    }

    @Test
    public void aCoarseWallKeepsItsTextureUnderThePaintADefaultOneIsPaintedFlat() {
        Bitmap coarse = recolor.recolorImageSensorSegmentor(20, 20, walls(true), 220, 30, 30, false, "coarse");
        // Row 20 is a lighter texture row and row 21 is plain grey; after a coarse fill the two
        // must still differ.
        assertNotEquals(coarse.getPixel(20, 20), coarse.getPixel(20, 21));
        // recolorFrameSensorSegmentor takes no colour, yet the result is RED, so it repaints from
        // the seed saved by the tap just above; the call order matters.
        Bitmap flat = recolor.recolorFrameSensorSegmentor(walls(true), "default");
        assertEquals(RED, flat.getPixel(20, 20));
        assertEquals(RED, flat.getPixel(20, 21));
    }
}
