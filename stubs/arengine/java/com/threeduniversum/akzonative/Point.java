// Stand-in for the outside AR engine's native point (not served by any registry): a pixel position in the image.
package com.threeduniversum.akzonative;

public class Point extends android.graphics.Point {
    public Point(int x, int y) {
        super(x, y);
    }
}
