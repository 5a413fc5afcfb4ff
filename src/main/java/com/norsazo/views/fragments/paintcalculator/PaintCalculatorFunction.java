/*
 * An RxJava Action run when a stream ends: with caseId 0 it hides the result fragment's progress
 * bar, and with any other caseId it does nothing.
 */
package com.norsazo.views.fragments.paintcalculator;

import android.view.View;

import io.reactivex.functions.Action;

/** Hides the estimate's loader once a cart call ends (case 0). */
public final class PaintCalculatorFunction implements Action {
    private final PaintCalculatorFragment2 fragment;
    private final int caseId;

    public PaintCalculatorFunction(PaintCalculatorFragment2 fragment, int caseId) {
        this.fragment = fragment;
        this.caseId = caseId;
    }

    @Override
    public void run() {
        if (caseId == 0) fragment.binding.loadingLayout.progressBar.setVisibility(View.GONE);
    }
}
