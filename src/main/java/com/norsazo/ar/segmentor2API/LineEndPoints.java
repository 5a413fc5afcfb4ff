/*
 * Adds nothing to the AR library's line except a package of its own and a constructor that wraps
 * four ints in two Points.
 */
package com.norsazo.ar.segmentor2API;

import com.threeduniversum.akzonative.Point;

/** A masking-tape line in the app's form: the AR session's line, also made from its four end coordinates. */
public class LineEndPoints extends com.threeduniversum.akzonative.LineEndPoints {
    public LineEndPoints(Point startPoint, Point endPoint) {
        super(startPoint, endPoint);
    }

    public LineEndPoints(int startX, int startY, int endX, int endY) {
        this(new Point(startX, startY), new Point(endX, endY));
    }
}
