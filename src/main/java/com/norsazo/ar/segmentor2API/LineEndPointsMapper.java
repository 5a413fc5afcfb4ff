/*
 * Static converters; each call returns a new list.
 */
package com.norsazo.ar.segmentor2API;

import java.util.ArrayList;
import java.util.List;

/** Converts masking-tape lines between the app's form and the AR session's. */
public final class LineEndPointsMapper {
    private LineEndPointsMapper() {
    }

    public static List<LineEndPoints> getLocalLineEndPoints(List<com.threeduniversum.akzonative.LineEndPoints> lines) {
        List<LineEndPoints> local = new ArrayList<>();
        // Rewraps each line as the app subtype, reusing the same Point objects.
        for (com.threeduniversum.akzonative.LineEndPoints l : lines) local.add(new LineEndPoints(l.startPoint, l.endPoint));
        return local;
    }

    public static List<com.threeduniversum.akzonative.LineEndPoints> getAkzoNativeLineEndPoints(List<LineEndPoints> lines) {
        // App lines already are the library type, so the list is copied and the same line objects
        // are shared.
        return new ArrayList<>(lines);
    }
}
