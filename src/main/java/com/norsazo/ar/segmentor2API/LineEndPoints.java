// Stand-in for the recolouring engine's masking-tape line (part of the outside AR engine, not served by any registry):
// the engine's native line, also made from its four end coordinates.
package com.norsazo.ar.segmentor2API;

import com.threeduniversum.akzonative.Point;

public class LineEndPoints extends com.threeduniversum.akzonative.LineEndPoints {
    public LineEndPoints(Point startPoint, Point endPoint) {
        super(startPoint, endPoint);
    }

    public LineEndPoints(int startX, int startY, int endX, int endY) {
        this(new Point(startX, startY), new Point(endX, endY));
    }
}
