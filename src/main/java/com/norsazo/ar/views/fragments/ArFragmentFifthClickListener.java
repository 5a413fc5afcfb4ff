package com.norsazo.ar.views.fragments;

import android.view.View;

/** Forwards clicks to one of two ArFragment click handlers. */
public final class ArFragmentFifthClickListener  implements View.OnClickListener {
    // injected state
    public final ArFragment fragment;

    // unchanging state
    public final int kind;

    // no default constructor

    public ArFragmentFifthClickListener(ArFragment fragment, int kind) {
        // Both buttons share this class; the kind chosen at construction selects the action.
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 opens more colours and any other kind opens recent colours.
        switch (this.kind) {
            case  0:
                ArFragment.onMoreColoursClick((ArFragment)(this.fragment), view);
                break;

            default:
                ArFragment.onRecentColoursClick((ArFragment)(this.fragment), view);
        }
    }
}
