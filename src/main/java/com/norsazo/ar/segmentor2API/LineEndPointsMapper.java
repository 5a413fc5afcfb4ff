// Stand-in for the recolouring engine's line mapper (part of the outside AR engine, not served by any registry):
// converts masking-tape lines between the app's and the AR session's form.
package com.norsazo.ar.segmentor2API;

import java.util.ArrayList;
import java.util.List;

public final class LineEndPointsMapper {
    private LineEndPointsMapper() {
    }

    public static List<LineEndPoints> getLocalLineEndPoints(List<com.threeduniversum.akzonative.LineEndPoints> lines) {
        List<LineEndPoints> local = new ArrayList<>();
        for (com.threeduniversum.akzonative.LineEndPoints l : lines) local.add(new LineEndPoints(l.startPoint, l.endPoint));
        return local;
    }

    public static List<com.threeduniversum.akzonative.LineEndPoints> getAkzoNativeLineEndPoints(List<LineEndPoints> lines) {
        return new ArrayList<>(lines);
    }
}
