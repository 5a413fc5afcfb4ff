/*
 * Click handler for the first step's back link (action 0) and the second step's skip button
 * (action 1): action 0 hides the first tooltip and brings back the login tooltip, and anything
 * else ends first-time setup in MainActivity.
 */
package com.norsazo.views.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.norsazo.views.activities.MainActivity;

public final class TooltipToggleClickListener implements View.OnClickListener {
    public final TooltipFragment fragment;
    public final int action;

    public TooltipToggleClickListener(TooltipFragment tooltipFragment, int action) {
        this.action = action;
        this.fragment = tooltipFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                TooltipFragment tooltipFragment = this.fragment;
                tooltipFragment.binding.firstTooltipLayout.setVisibility(View.GONE);
                tooltipFragment.binding.loginTooltipLayout.setVisibility(View.VISIBLE);
                return;
            default:
                // Every action except 0, e.g. 1 from the second skip button, reaches this branch;
                // getActivity() must return a MainActivity.
                Fragment fragment = this.fragment;
                int defaultMode = TooltipFragment.MODE_FIRST_TIME;
                ((MainActivity) fragment.getActivity()).finishFirstTimeSetup();
                return;
        }
    }
}
