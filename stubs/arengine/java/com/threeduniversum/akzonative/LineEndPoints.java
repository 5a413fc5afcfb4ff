// Stand-in for the outside AR engine's native masking-tape line (not served by any registry): its two end pixels.
package com.threeduniversum.akzonative;

public class LineEndPoints {
    public final Point startPoint, endPoint;

    public LineEndPoints(Point startPoint, Point endPoint) {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }
}
