// The visualiser's recolouring: it keeps the tapped seed points (each with its colour) and the masking-tape lines, and
// paints the region of like colour around each seed in that seed's colour, the tape lines bounding it. The wall type
// sets how much of the wall's own light and shade (against the region's mean) shows through the paint.
package com.norsazo.ar.cvRepaint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import com.norsazo.ar.models.SeedPointWithColor;
import com.norsazo.ar.segmentor2API.LineEndPoints;
import java.util.ArrayList;
import java.util.List;

public class RecolorImage implements SensorEventListener {
    public static RecolorImage instance;
    /** Colour tolerances in percent of the largest RGB distance: from the seed pixel (image) and between neighbours (point). */
    public int imageSimilarityThreshold = 7, pointSimilarityThreshold = 7;
    /** The most seed points kept; the oldest go first. */
    public int mSeedpointsThreshold = 10;
    /** A tap within width / X divisor and height / Y divisor of a seed point replaces it. */
    public float multiplicativeFactorXDivisor = 50, multiplicativeFactorYDivisor = 70;
    /**
     * Order matters: paint goes oldest first so later seeds cover earlier ones, and the cap drops
     * seeds from the front.
     */
    private List<SeedPointWithColor> seeds = new ArrayList<>();
    private List<LineEndPoints> tape = new ArrayList<>();
    private boolean darkWallShift;
    /**
     * Width the seed coordinates are in; 0 means not yet known, so the next remap adopts the image
     * width without scaling.
     */
    private int width;

    public RecolorImage(Context context) {
    }

    /** With it a wall of the default type keeps its light and shade, a dark wall lifted to the paint. */
    public void setIsDarkWallShiftFlag(boolean shift) {
        darkWallShift = shift;
    }

    public List<LineEndPoints> getMaskTapeLines() {
        return tape;
    }

    public void setMaskTapeLines(List<LineEndPoints> lines) {
        // Copies the list, so later changes to the caller's list do not move the tape.
        tape = new ArrayList<>(lines);
    }

    public List<SeedPointWithColor> getSavedSeedPoints() {
        return seeds;
    }

    /** Seed points of a saved visualisation; they are placed on the next image recoloured. */
    public void setSavedSeedPoints(List<SeedPointWithColor> points) {
        seeds = new ArrayList<>(points);
        // Width 0 makes the next recolour take these points as already in that image's pixels.
        width = 0;
    }

    public void resetTapPoints() {
        seeds.clear();
        width = 0;
    }

    /** Scales the seed points to an image of the given width. */
    public void remapSeedPoints(int newWidth) {
        // Both axes scale by the width ratio, which keeps the aspect; integer division truncates,
        // e.g. x 101 going from width 200 to 100 gives 50.
        if (width > 0 && newWidth != width) for (SeedPointWithColor s : seeds) {
            s.setXPos(s.getXPos() * newWidth / width);
            s.setYPos(s.getYPos() * newWidth / width);
        }
        width = newWidth;
    }

    /** Drops the seed points that fall outside a photo of this size. */
    public void checkPointsPhotoModeSegmentor(int w, int h) {
        seeds.removeIf(s -> s.getXPos() < 0 || s.getYPos() < 0 || s.getXPos() >= w || s.getYPos() >= h);
    }

    /** Adds the tap at (x, y) in the colour r, g, b and paints. A live frame moves with the camera, so its tap stands alone. */
    public Bitmap recolorImageSensorSegmentor(int x, int y, Bitmap bitmap, int r, int g, int b, boolean live, String wallType) {
        if (bitmap == null) return null;
        remapSeedPoints(bitmap.getWidth());
        // Replacement box size, e.g. a 1000 x 1400 image gives 20 pixels each way.
        float dx = bitmap.getWidth() / multiplicativeFactorXDivisor, dy = bitmap.getHeight() / multiplicativeFactorYDivisor;
        if (live) seeds.clear();
        // A tap near an existing seed replaces it rather than stacking a second seed there.
        seeds.removeIf(s -> Math.abs(s.getXPos() - x) <= dx && Math.abs(s.getYPos() - y) <= dy);
        seeds.add(new SeedPointWithColor(x, y, r, g, b));
        while (seeds.size() > mSeedpointsThreshold) seeds.remove(0);
        return recolorFrameSensorSegmentor(bitmap, wallType);
    }

    /** The tape lines bound every recolour, so this is the same paint. */
    public Bitmap recolorTapeSensorSegmentor(Bitmap bitmap, String wallType) {
        return recolorFrameSensorSegmentor(bitmap, wallType);
    }

    /** Paints the seed points on a copy of the bitmap (later seeds over earlier ones); null when there is no bitmap. */
    public Bitmap recolorFrameSensorSegmentor(Bitmap bitmap, String wallType) {
        if (bitmap == null) return null;
        remapSeedPoints(bitmap.getWidth());
        int w = bitmap.getWidth(), h = bitmap.getHeight(), n = w * h;
        // region is the fill queue for one seed; mark holds 0 for unvisited, -1 for tape and k + 1
        // once seed k has claimed the pixel.
        int[] in = new int[n], region = new int[n], mark = new int[n];
        bitmap.getPixels(in, 0, w, 0, 0, w, h);
        int[] out = in.clone();
        // Tape is marked before any fill so every seed meets it as a wall.
        for (LineEndPoints l : tape) line(mark, w, h, l.startPoint.x, l.startPoint.y, l.endPoint.x, l.endPoint.y);
        int step = limit(pointSimilarityThreshold), far = limit(imageSimilarityThreshold);
        // 0 paints a flat colour; 1 keeps each pixel's brightness relative to the region mean, 0.5
        // halves it and 1.5 strengthens it. Other wall types get 1 only with the dark-wall flag.
        float texture = "smooth".equals(wallType) ? .5f : "coarse".equals(wallType) ? 1 : "glossy".equals(wallType) ? 1.5f : darkWallShift ? 1 : 0;
        for (int k = 0; k < seeds.size(); k++) {
            SeedPointWithColor s = seeds.get(k);
            int x = s.getXPos(), y = s.getYPos(), count = 0;
            // A seed off the image or on tape paints nothing; one on a pixel an earlier seed
            // claimed still fills, because only -1 and its own mark stop it.
            if (x < 0 || y < 0 || x >= w || y >= h || mark[y * w + x] < 0) continue;
            int seed = in[y * w + x];
            region[count++] = y * w + x;
            mark[y * w + x] = k + 1;
            float luma = 0;
            // Breadth-first fill: region is both queue and result, and marking on enqueue adds
            // each pixel at most once per seed, so count never exceeds n.
            for (int head = 0; head < count; head++) {
                int i = region[head], px = i % w;
                luma += luma(in[i]);
                for (int d = 0; d < 4; d++) {
                    // Left and right check the column so the index does not wrap into the next
                    // row; up and down fall outside 0 to n - 1 at the top and bottom edges.
                    int j = d == 0 ? (px > 0 ? i - 1 : -1) : d == 1 ? (px < w - 1 ? i + 1 : -1) : d == 2 ? i - w : i + w;
                    if (j < 0 || j >= n || mark[j] < 0 || mark[j] == k + 1 || dist(in[j], in[i]) > step || dist(in[j], seed) > far) continue;
                    mark[j] = k + 1;
                    region[count++] = j;
                }
            }
            // The floor of 1 keeps an all-black region from dividing by zero.
            float mean = Math.max(1, luma / count);
            for (int c = 0; c < count; c++) {
                int p = in[region[c]];
                // E.g. texture 1, pixel luma 120, mean 100: f is 1.2, so paint red 200 becomes
                // 240; pixels darker than the mean scale below the paint.
                float f = 1 + texture * (luma(p) / mean - 1);
                // Alpha comes from the input pixel; c rounds and clamps each channel to 0 to 255.
                out[region[c]] = Color.argb(Color.alpha(p), c(s.getR() * f), c(s.getG() * f), c(s.getB() * f));
            }
        }
        // A new bitmap, so the input is left as it was.
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, w, 0, 0, w, h);
        return result;
    }

    /** Marks the tape line's pixels (-1), 8-connected, so no fill of 4-connected steps crosses it. */
    private static void line(int[] mark, int w, int h, int x, int y, int x1, int y1) {
        // e tracks the error against the ideal line; each pass steps x, y or both toward the end,
        // and points off the image are stepped through but not marked.
        int dx = Math.abs(x1 - x), dy = -Math.abs(y1 - y), sx = x < x1 ? 1 : -1, sy = y < y1 ? 1 : -1;
        for (int e = dx + dy; ; ) {
            if (x >= 0 && y >= 0 && x < w && y < h) mark[y * w + x] = -1;
            if (x == x1 && y == y1) return;
            int e2 = 2 * e;
            if (e2 >= dy) { e += dy; x += sx; }
            if (e2 <= dx) { e += dx; y += sy; }
        }
    }

    private static int limit(int percent) {
        // 442 is just above the largest RGB distance; e.g. 7 percent gives 30, squared 900,
        // matched against the squared dist.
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
        return Math.max(0, Math.min(255, Math.round(v)));
    }

    // Only live frames follow the camera, and a live tap stands alone, so the device's turning moves no seed point.
    @Override
    public void onSensorChanged(SensorEvent event) {
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
