package com.norsazo.ar.views.fragments;

import android.view.View;

/** Forwards clicks to one of two ArFragment click handlers. */
public final class ArFragmentFourthClickListener implements View.OnClickListener {
    // injected state
    public final ArFragment fragment;

    // unchanging state
    public final int kind;

    // no default constructor

    public ArFragmentFourthClickListener(final ArFragment fragment, final int kind) {
        // Both buttons share this class; the kind chosen at construction selects the action.
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 shares and any other kind opens help, so an unexpected kind silently opens help.
        switch (this.kind) {
            case  0:
                ArFragment.onShareClick((ArFragment)(this.fragment), view);
                break;

            default:
                ArFragment.onHelpClick((ArFragment)(this.fragment), view);
        }
    }
}
