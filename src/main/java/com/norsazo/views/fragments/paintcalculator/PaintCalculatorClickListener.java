/*
 * One click listener class serving several paint estimate buttons, chosen by caseId.
 */
package com.norsazo.views.fragments.paintcalculator;

import android.view.View;

/** Clicks of the paint estimate: 0 the toolbar's back button, 1 the add-to-cart failure dialog's button. */
public final class PaintCalculatorClickListener implements View.OnClickListener {
    private final PaintCalculatorFragment2 fragment;
    private final int caseId;

    public PaintCalculatorClickListener(PaintCalculatorFragment2 fragment, int caseId) {
        this.fragment = fragment;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View view) {
        // getActivity is checked first because requireActivity throws once the fragment is
        // detached.
        if (caseId == 0 && fragment.getActivity() != null) fragment.requireActivity().onBackPressed();
    }
}
