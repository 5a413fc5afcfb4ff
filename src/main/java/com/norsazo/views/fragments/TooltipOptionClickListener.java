/*
 * Click handler for the third step's back link (action 0) and the fourth step's skip button
 * (action 1): action 0 hides the third tooltip layout and shows the second, and any other action
 * calls MainActivity.finishFirstTimeSetup.
 */
package com.norsazo.views.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.norsazo.views.activities.MainActivity;

public final class TooltipOptionClickListener implements View.OnClickListener {
    public final TooltipFragment fragment;
    public final int action;

    public TooltipOptionClickListener(TooltipFragment tooltipFragment, int action) {
        this.action = action;
        this.fragment = tooltipFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                TooltipFragment tooltipFragment = this.fragment;
                tooltipFragment.binding.thirdTooltipLayout.setVisibility(View.GONE);
                tooltipFragment.binding.secondTooltipLayout.setVisibility(View.VISIBLE);
                return;
            default:
                // Every action except 0 lands here, e.g. 1 from the fourth skip button; the
                // activity must be a MainActivity.
                Fragment fragment = this.fragment;
                int defaultMode = TooltipFragment.MODE_FIRST_TIME;
                ((MainActivity) fragment.getActivity()).finishFirstTimeSetup();
                return;
        }
    }
}
