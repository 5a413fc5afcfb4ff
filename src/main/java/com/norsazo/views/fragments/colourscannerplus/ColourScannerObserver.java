/*
 * Stores each emitted palette in the static field shared with ColourScannerPlusFragment and, when
 * a source bitmap already exists, samples the seed points against it at once.
 */
package com.norsazo.views.fragments.colourscannerplus;

import com.norsazo.utils.AppUtils;
import io.reactivex.observers.DisposableObserver;
import java.util.List;

/** Receives the palette the colour finder matches against; with a photo already shown, its seed points are sampled. */
public final class ColourScannerObserver extends DisposableObserver<Object> {
    public final ColourScannerPlusFragment fragment;

    public ColourScannerObserver(ColourScannerPlusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object colours) {
        // The field is static, so the palette outlives this fragment instance; the emission is
        // cast to List without a check.
        ColourScannerPlusFragment.paletteColours = (List) colours;
        // An empty or null palette, or no bitmap yet, skips sampling.
        if (!AppUtils.isCollectionEmpty(ColourScannerPlusFragment.paletteColours) && fragment.sourceBitmap != null) {
            ColourScannerPlusFragment.sampleSeedPoints(fragment);
        }
    }

    /**
     * Errors are ignored, leaving the previous palette in place.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
