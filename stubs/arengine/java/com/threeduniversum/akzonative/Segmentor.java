// Stand-in for the outside AR engine's native segmentor (not served by any registry): from each seed point it fills the
// pixels of like colour around it with the seed's colour; masking-tape lines stop the fill.
package com.threeduniversum.akzonative;

import android.graphics.Bitmap;
import android.graphics.Color;
import java.util.List;

public final class Segmentor {
    private Segmentor() {
    }

    /**
     * Tolerances are in percent of the largest RGB distance: stepTolerance between neighbouring pixels, seedTolerance
     * from the seed pixel. With shade the paint keeps the wall's light and shadow relative to the seed pixel.
     */
    public static Bitmap recolor(Bitmap src, List<SeedPointAndColor> seeds, List<? extends LineEndPoints> tape,
                                 int stepTolerance, int seedTolerance, boolean shade) {
        int w = src.getWidth(), h = src.getHeight(), n = w * h;
        int[] in = new int[n], stack = new int[n];
        src.getPixels(in, 0, w, 0, 0, w, h);
        int[] out = in.clone();
        boolean[] wall = new boolean[n];
        for (LineEndPoints l : tape) line(wall, w, h, l.startPoint, l.endPoint);
        int step = limit(stepTolerance), far = limit(seedTolerance);
        for (SeedPointAndColor s : seeds) {
            int x = s.tapPoint.x, y = s.tapPoint.y, top = 0;
            if (x < 0 || y < 0 || x >= w || y >= h || wall[y * w + x]) continue;
            int seed = in[y * w + x];
            float seedLuma = Math.max(1, luma(seed));
            boolean[] seen = new boolean[n];
            stack[top++] = y * w + x;
            seen[y * w + x] = true;
            while (top > 0) {
                int i = stack[--top], p = in[i], px = i % w;
                float f = shade ? luma(p) / seedLuma : 1;
                out[i] = Color.argb(Color.alpha(p), c(s.r * f), c(s.g * f), c(s.b * f));
                for (int d = 0; d < 4; d++) {
                    int j = d == 0 ? (px > 0 ? i - 1 : -1) : d == 1 ? (px < w - 1 ? i + 1 : -1) : d == 2 ? i - w : i + w;
                    if (j < 0 || j >= n || seen[j] || wall[j] || dist(in[j], p) > step || dist(in[j], seed) > far) continue;
                    seen[j] = true;
                    stack[top++] = j;
                }
            }
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, w, 0, 0, w, h);
        return result;
    }

    private static void line(boolean[] wall, int w, int h, Point a, Point b) {
        int x = a.x, y = a.y, dx = Math.abs(b.x - x), dy = -Math.abs(b.y - y), sx = x < b.x ? 1 : -1, sy = y < b.y ? 1 : -1;
        for (int e = dx + dy; ; ) {
            if (x >= 0 && y >= 0 && x < w && y < h) wall[y * w + x] = true;
            if (x == b.x && y == b.y) return;
            int e2 = 2 * e;
            if (e2 >= dy) { e += dy; x += sx; }
            if (e2 <= dx) { e += dx; y += sy; }
        }
    }

    private static int limit(int percent) {
        int d = percent * 442 / 100;
        return d * d;
    }

    private static int dist(int p, int q) {
        int r = Color.red(p) - Color.red(q), g = Color.green(p) - Color.green(q), b = Color.blue(p) - Color.blue(q);
        return r * r + g * g + b * b;
    }

    private static float luma(int p) {
        return 0.299f * Color.red(p) + 0.587f * Color.green(p) + 0.114f * Color.blue(p);
    }

    private static int c(float v) {
        return Math.min(255, Math.round(v));
    }
}
