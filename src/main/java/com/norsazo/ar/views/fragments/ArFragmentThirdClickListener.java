package com.norsazo.ar.views.fragments;

import android.view.View;

/** Forwards clicks to one of two ArFragment click handlers. */
public final class ArFragmentThirdClickListener implements View.OnClickListener {
    // injected state
    public final ArFragment fragment;

    // unchanging state
    public final int kind;

    // no default constructor

    public ArFragmentThirdClickListener(final ArFragment fragment, final int kind) {
        // Both buttons share this class; the kind chosen at construction selects the action.
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 opens the colour picker and any other kind saves, so an unexpected kind silently
        // saves.
        switch (this.kind) {
            case  0:
                ArFragment.onColorPickerClick((ArFragment)(this.fragment), view);
                break;

            default:
                ArFragment.onSaveClick((ArFragment)(this.fragment), view);
        }
    }
}
