/*
 * Receives the scanner's full colour list and stores it in the fragment's static allColors. When
 * the list has entries it turns sampling on, and if a bitmap is already loaded it samples seed
 * points at once. The loading indicator is hidden after every emission.
 */
package com.norsazo.views.fragments.colourscannerplus;

import com.norsazo.utils.AppUtils;

import java.util.List;
import android.view.View;

public final class ColoursLoadObserver extends io.reactivex.observers.DisposableObserver<Object> {
    public final ColourScannerPlusFragment2 scannerFragment;

    public ColoursLoadObserver(ColourScannerPlusFragment2 colourScannerPlusFragment2) {
        this.scannerFragment = colourScannerPlusFragment2;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onNext(Object obj) {
        // The cast assumes the emission is a List; a null or empty list leaves sampling off.
        ColourScannerPlusFragment2.allColors = (List) obj;
        if (!AppUtils.isCollectionEmpty(ColourScannerPlusFragment2.allColors)) {
            ColourScannerPlusFragment2 colourScannerPlusFragment2 = this.scannerFragment;
            colourScannerPlusFragment2.isSamplingEnabled = true;
            if (colourScannerPlusFragment2.editableBitmap != null) {
                ColourScannerPlusFragment2.sampleSeedPoints(colourScannerPlusFragment2);
            }
        }
        this.scannerFragment.binding.loadingIndicator.setVisibility(View.GONE);
    }
}
