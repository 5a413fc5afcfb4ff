/*
 * Static converters that build new objects in both directions, carrying only position and colour
 * across.
 */
package com.norsazo.ar.segmentor2API;

import com.norsazo.ar.models.SeedPointWithColor;
import com.threeduniversum.akzonative.Point;
import com.threeduniversum.akzonative.SeedPointAndColor;
import java.util.ArrayList;
import java.util.List;

/** Converts seed points between the app's form and the AR session's. */
public final class SeedPointAndColorMapper {
    private SeedPointAndColorMapper() {
    }

    public static List<SeedPointWithColor> getLocalSeedPointWithColor(List<SeedPointAndColor> points) {
        List<SeedPointWithColor> local = new ArrayList<>();
        // meanY, idx and groupId start at zero and colorUid at null on the app side.
        for (SeedPointAndColor p : points) local.add(new SeedPointWithColor(p.tapPoint.x, p.tapPoint.y, p.r, p.g, p.b));
        return local;
    }

    public static List<SeedPointAndColor> getAkzoNativeSeedPointWithColor(List<SeedPointWithColor> points) {
        List<SeedPointAndColor> ar = new ArrayList<>();
        // The segment data and colorUid of the app's points are dropped, so a round trip resets
        // them.
        for (SeedPointWithColor p : points) ar.add(new SeedPointAndColor(new Point(p.getXPos(), p.getYPos()), p.getR(), p.getG(), p.getB()));
        return ar;
    }
}
