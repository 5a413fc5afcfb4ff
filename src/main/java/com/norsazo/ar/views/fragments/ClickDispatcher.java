/*
 * Routes a view click to one of three static handlers on different screens. The untyped target is
 * cast to the type each handler needs.
 */
package com.norsazo.ar.views.fragments;

import android.view.View;

import com.norsazo.framework.base.AlertViewDialog;

public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    // Selects which handler the click is forwarded to.
    public final int index;

    public ClickDispatcher(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 expects an AlertViewDialog, 1 a CameraFragment, and any other index a
        // RecentColoursBottomSheetFragment. A mismatched target throws ClassCastException on
        // click, not at construction.
        switch (index) {
            case 0:
                ArFragment.onDialogButtonClick((AlertViewDialog) this.target, view);
                return;
            case 1:
                CameraFragment.forwardToolbarClick((CameraFragment) this.target, view);
                return;
            default:
                RecentColoursBottomSheetFragment.handleTooltipNextClick((RecentColoursBottomSheetFragment) this.target, view);
                return;
        }
    }
}
