package com.norsazo.ar.views.fragments;

import android.view.View;

/** Forwards clicks to one of two ArFragment click handlers. */
public final class ArFragmentFirstClickListener implements View.OnClickListener {
    // injected state
    public final ArFragment fragment;

    // unchanging state
    public final int kind;

    // no default constructor

    public ArFragmentFirstClickListener(final ArFragment fragment, final int kind) {
        // The same fragment instance backs both buttons; only the kind tells them apart.
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 undoes and any other kind redoes, so callers must pass exactly 0 for undo.
        switch (this.kind) {
            case  0:
                ArFragment.onUndoClick((ArFragment)(this.fragment), view);
                break;

            default:
                ArFragment.onRedoClick((ArFragment)(this.fragment), view);
        }
    }
}
