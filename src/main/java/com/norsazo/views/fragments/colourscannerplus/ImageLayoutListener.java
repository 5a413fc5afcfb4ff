/*
 * Waits for the first layout of the scanner image so its size is known, then places five seed
 * views on it for either scanner fragment. Exactly one of the two fragment fields is set by the
 * chosen constructor, and onGlobalLayout branches on which one. Positions are written both to the
 * views and to the fragment's x and y lists, which the restore path reads back.
 */
package com.norsazo.views.fragments.colourscannerplus;

import android.view.View;
import android.view.ViewTreeObserver;

import com.norsazo.views.activities.MainActivity;

import java.util.ArrayList;

/**
 * Once the picked image is laid out: takes its size, puts the five seed points back where they were
 * (when the screen kept its state) or spreads them over five columns at random heights, then lets
 * the seeds sample once they are laid out.
 */
public final class ImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final ColourScannerPlusFragment scanner;
    private final ColourScannerPlusFragment2 scanner2;

    public ImageLayoutListener(ColourScannerPlusFragment fragment) {
        scanner = fragment;
        scanner2 = null;
    }

    public ImageLayoutListener(ColourScannerPlusFragment2 fragment) {
        scanner = null;
        scanner2 = fragment;
    }

    @Override
    public void onGlobalLayout() {
        if (scanner != null) {
            View image = scanner.binding.imageView;
            // Removed at once so this runs for one layout only; otherwise every later layout would
            // place the seeds again.
            image.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            // The size is read here because before layout the view reports zero width and height.
            scanner.viewWidth = image.getWidth();
            scanner.viewHeight = image.getHeight();
            // Saved positions are reapplied only when the foreground flag is set and positions
            // exist; otherwise fresh ones are made.
            if (MainActivity.isAppForeground && !scanner.seedXPositions.isEmpty()) {
                scanner.applySeedPositions();
            } else {
                View[] seeds = {scanner.binding.seedpoint1, scanner.binding.seedpoint2, scanner.binding.seedpoint3, scanner.binding.seedpoint4, scanner.binding.seedpoint5};
                place(seeds, scanner.computeCenterX(), scanner.viewWidth, scanner.seedXPositions, scanner.seedYPositions, null);
            }
            // Runs on both paths, after the positions are set.
            scanner.resetSeedViews();
        } else {
            View image = scanner2.binding.productImage;
            image.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            scanner2.viewWidth = image.getWidth();
            scanner2.viewHeight = image.getHeight();
            // Same choice for the second fragment, gated by preserveScannerState instead.
            if (MainActivity.preserveScannerState && !scanner2.xPositions.isEmpty()) {
                scanner2.restoreSeedPositions();
            } else {
                View[] seeds = {scanner2.binding.seedPoint1, scanner2.binding.seedPoint2, scanner2.binding.seedPoint3, scanner2.binding.seedPoint4, scanner2.binding.seedPoint5};
                place(seeds, scanner2.computeSeedOffset(), scanner2.viewWidth, scanner2.xPositions, scanner2.yPositions, scanner2);
            }
            scanner2.registerSeedViews();
        }
    }

    private void place(View[] seeds, float offset, int width, ArrayList<Float> xs, ArrayList<Float> ys, ColourScannerPlusFragment2 f2) {
        // Cleared first so the lists hold exactly these five positions, in seed order.
        xs.clear();
        ys.clear();
        for (int i = 0; i < seeds.length; i++) {
            // Each seed sits one fifth of the width further right: with offset 10 and width 500, x
            // is 10, 110, 210, 310, 410.
            float x = offset + i * width / 5f;
            // A null f2 means the first fragment, so that fragment's own random-height method is
            // used.
            float y = f2 != null ? f2.randomYPosition() : scanner.randomSeedY();
            seeds[i].setX(x);
            seeds[i].setY(y);
            xs.add(x);
            ys.add(y);
        }
    }
}
