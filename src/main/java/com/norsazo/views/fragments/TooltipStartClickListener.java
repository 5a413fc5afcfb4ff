/*
 * Click handler for the login tooltip's button (action 0) and the first step's skip button (action
 * 1). During a first run the login button moves on to the first tooltip step; otherwise it ends
 * first-time setup. Any other action ends it as well.
 */
package com.norsazo.views.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.norsazo.views.activities.MainActivity;

public final class TooltipStartClickListener implements View.OnClickListener {
    public final TooltipFragment fragment;
    public final int action;

    public TooltipStartClickListener(TooltipFragment tooltipFragment, int action) {
        this.action = action;
        this.fragment = tooltipFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                TooltipFragment tooltipFragment = this.fragment;
                int mode = TooltipFragment.MODE_FIRST_TIME;
                // is_first_time defaults to true, so when nothing is stored the walkthrough goes
                // on from the login tooltip to step one.
                if (((MainActivity) tooltipFragment.getActivity()).preferenceManager.getBoolean("is_first_time", true)) {
                    tooltipFragment.binding.loginTooltipLayout.setVisibility(View.GONE);
                    tooltipFragment.binding.firstTooltipLayout.setVisibility(View.VISIBLE);
                    return;
                }
                ((MainActivity) tooltipFragment.getActivity()).finishFirstTimeSetup();
                return;
            default:
                // Every action except 0, e.g. 1 from the first skip button, ends setup; the
                // activity must be a MainActivity.
                Fragment fragment = this.fragment;
                int defaultMode = TooltipFragment.MODE_FIRST_TIME;
                ((MainActivity) fragment.getActivity()).finishFirstTimeSetup();
                return;
        }
    }
}
