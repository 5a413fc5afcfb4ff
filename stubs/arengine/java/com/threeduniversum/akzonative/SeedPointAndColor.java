// Stand-in for the outside AR engine's native seed point (not served by any registry): a tapped pixel and its paint colour.
package com.threeduniversum.akzonative;

public class SeedPointAndColor {
    public final Point tapPoint;
    public final int r, g, b;

    public SeedPointAndColor(Point tapPoint, int r, int g, int b) {
        this.tapPoint = tapPoint;
        this.r = r;
        this.g = g;
        this.b = b;
    }
}
