package com.norsazo.ar.views.fragments;

import android.view.View;

import com.norsazo.framework.base.AlertViewDialog;

/** Click delegate that forwards the click to the handler selected by its kind. */
public final class ObjectClickListener implements View.OnClickListener {
    // injected state
    public final Object target;

    // unchanging state
    public final int kind;

    // no default constructor

    public ObjectClickListener(final Object target, final int kind) {
        // The target is held as Object so one class can serve three unrelated owners.
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The target type depends on the kind: CameraFragment for 0, AlertViewDialog for 1, and
        // MoreColourBottomSheetFragment otherwise; a mismatch throws on click.
        switch (this.kind) {
            case  0:
                CameraFragment.onHelpClick((CameraFragment)(this.target), view);
                break;

            case  1:
                CameraFragment.onDialogButtonClick((AlertViewDialog)(this.target), view);
                break;

            default:
                MoreColourBottomSheetFragment.onColourClick((MoreColourBottomSheetFragment)(this.target), view);
        }
    }
}
