// Stand-in for the app's recolouring engine that came with the outside AR engine (not served by any registry): it keeps
// the tapped seed points and the masking-tape lines, and paints the region of like colour around each seed point in
// that seed's colour, the tape lines bounding it. The wall type is taken but a plain fill has no finish to vary.
package com.norsazo.ar.cvRepaint;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import com.norsazo.ar.models.SeedPointWithColor;
import com.norsazo.ar.segmentor2API.LineEndPoints;
import com.norsazo.ar.segmentor2API.SeedPointAndColorMapper;
import com.threeduniversum.akzonative.Segmentor;
import java.util.ArrayList;
import java.util.List;

public class RecolorImage implements SensorEventListener {
    public static RecolorImage instance;
    /** Colour tolerances in percent: from the seed pixel (image) and between neighbouring pixels (point). */
    public int imageSimilarityThreshold = 7, pointSimilarityThreshold = 7;
    /** The most seed points kept; the oldest go first. */
    public int mSeedpointsThreshold = 10;
    /** A tap within width / X divisor and height / Y divisor of a seed point replaces it. */
    public float multiplicativeFactorXDivisor = 50, multiplicativeFactorYDivisor = 70;
    private List<SeedPointWithColor> seeds = new ArrayList<>();
    private List<LineEndPoints> tape = new ArrayList<>();
    private boolean darkWallShift;
    private int width;

    public RecolorImage(Context context) {
    }

    /** With it the paint keeps the wall's light and shadow against the seed pixel, lifting a dark wall to the paint. */
    public void setIsDarkWallShiftFlag(boolean shift) {
        darkWallShift = shift;
    }

    public List<LineEndPoints> getMaskTapeLines() {
        return tape;
    }

    public void setMaskTapeLines(List<LineEndPoints> lines) {
        tape = new ArrayList<>(lines);
    }

    public List<SeedPointWithColor> getSavedSeedPoints() {
        return seeds;
    }

    /** Seed points of a saved visualisation; they are placed on the next image recoloured. */
    public void setSavedSeedPoints(List<SeedPointWithColor> points) {
        seeds = new ArrayList<>(points);
        width = 0;
    }

    public void resetTapPoints() {
        seeds.clear();
        width = 0;
    }

    /** Scales the seed points to an image of the given width. */
    public void remapSeedPoints(int newWidth) {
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

    /** Adds the tap at (x, y) in the colour r, g, b and paints. Live frames keep only this tap: nothing tracks the camera. */
    public Bitmap recolorImageSensorSegmentor(int x, int y, Bitmap bitmap, int r, int g, int b, boolean live, String wallType) {
        if (bitmap == null) return null;
        remapSeedPoints(bitmap.getWidth());
        float dx = bitmap.getWidth() / multiplicativeFactorXDivisor, dy = bitmap.getHeight() / multiplicativeFactorYDivisor;
        if (live) seeds.clear();
        seeds.removeIf(s -> Math.abs(s.getXPos() - x) <= dx && Math.abs(s.getYPos() - y) <= dy);
        seeds.add(new SeedPointWithColor(x, y, r, g, b));
        while (seeds.size() > mSeedpointsThreshold) seeds.remove(0);
        return recolorFrameSensorSegmentor(bitmap, wallType);
    }

    /** Paints the saved seed points on the bitmap; null when there is no bitmap. */
    public Bitmap recolorFrameSensorSegmentor(Bitmap bitmap, String wallType) {
        if (bitmap == null) return null;
        remapSeedPoints(bitmap.getWidth());
        return Segmentor.recolor(bitmap, SeedPointAndColorMapper.getAkzoNativeSeedPointWithColor(seeds), tape,
                pointSimilarityThreshold, imageSimilarityThreshold, darkWallShift);
    }

    /** The tape lines bound every recolour, so this is the same paint. */
    public Bitmap recolorTapeSensorSegmentor(Bitmap bitmap, String wallType) {
        return recolorFrameSensorSegmentor(bitmap, wallType);
    }

    // The device's turning only steers the live tracking of the real engine, which this stand-in has not got.
    @Override
    public void onSensorChanged(SensorEvent event) {
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
