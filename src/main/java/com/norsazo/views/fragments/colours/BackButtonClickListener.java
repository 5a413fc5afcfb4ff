/*
 * Forwards a click to the host activity's onBackPressed; requireActivity throws if the fragment
 * has been detached when the click arrives.
 */
package com.norsazo.views.fragments.colours;

import android.view.View;

import androidx.fragment.app.Fragment;

/** Top-bar back button (kind 0: ColourOfTheYearFragment): goes back as the system back key does. */
public final class BackButtonClickListener implements View.OnClickListener {
    private final Fragment fragment;

    public BackButtonClickListener(Fragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.requireActivity().onBackPressed();
    }
}
