/*
 * Hides the result fragment's progress bar each time a value arrives, but only when built with
 * caseId 0; the value itself is never read.
 */
package com.norsazo.views.fragments.paintcalculator;

import android.view.View;

import io.reactivex.functions.Consumer;

/** Case 0: an item reached the cart, so the estimate's loader goes away. */
public final class PaintCalculatorConsumer implements Consumer<Object> {
    private final PaintCalculatorFragment2 fragment;
    /**
     * Any caseId other than 0 makes accept do nothing.
     */
    private final int caseId;

    public PaintCalculatorConsumer(PaintCalculatorFragment2 fragment, int caseId) {
        this.fragment = fragment;
        this.caseId = caseId;
    }

    @Override
    public void accept(Object item) {
        if (caseId == 0) fragment.binding.loadingLayout.progressBar.setVisibility(View.GONE);
    }
}
