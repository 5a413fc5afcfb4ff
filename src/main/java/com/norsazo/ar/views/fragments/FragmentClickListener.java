/*
 * Routes a view click to ArFragment.onViewClick for index 0, or to
 * RecentColoursBottomSheetFragment.handleCloseClick for any other index, passing the stored
 * fragment.
 */
package com.norsazo.ar.views.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final Fragment fragment;
    // Selects which handler the click is forwarded to.
    public final int index;

    /**
     * The fragment is held as a plain Fragment and cast on each click, so it must match the
     * handler the index selects.
     */
    public FragmentClickListener(Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                ArFragment.onViewClick((ArFragment) this.fragment, view);
                return;
            default:
                RecentColoursBottomSheetFragment.handleCloseClick((RecentColoursBottomSheetFragment) this.fragment, view);
                return;
        }
    }
}
