/*
 * Forwards a view click, with the fragment it was built with, to one of two static handlers on
 * ArFragment. The index field picks the handler.
 */
package com.norsazo.ar.views.fragments;

import android.view.View;

public final class ArClickListener implements View.OnClickListener {
    public final ArFragment fragment;
    // Selects which handler the click is forwarded to.
    public final int index;

    public ArClickListener(ArFragment arFragment, int index) {
        this.index = index;
        fragment = arFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 reaches onActionClick; every other index, negatives included, goes to
        // onToolbarItemClicked.
        switch (index) {
            case 0:
                ArFragment.onActionClick(this.fragment, view);
                return;
            default:
                ArFragment.onToolbarItemClicked(this.fragment, view);
                return;
        }
    }
}
