/*
 * Forwards a view click to one of two static ArFragment handlers, passing along the stored
 * fragment and the clicked view.
 */
package com.norsazo.ar.views.fragments;

import android.view.View;

public final class ArFragmentClickListener implements View.OnClickListener {
    public final int caseId;
    public final ArFragment fragment;

    public ArFragmentClickListener(ArFragment arFragment, int i) {
        this.caseId = i;
        this.fragment = arFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                ArFragment.onBackClick(this.fragment, view);
                return;
            // Any caseId other than 0, not just 1, lands on the reset handler.
            default:
                ArFragment.onResetClick(this.fragment, view);
                return;
        }
    }
}
