/*
 * Handles clicks on the colour detail screen, with the action chosen by mode. Mode 0 hides the
 * save panels, shows the detail view again and leaves the page. Other modes pass the activity and
 * the shown colour's uid and primary label to a helper.
 */
package com.norsazo.views.fragments.colours;

import android.view.View;

import com.norsazo.ar.views.fragments.RecentColoursBottomSheetFragment;

public final class ColourDetailActionListener implements View.OnClickListener {
    // 0 closes the save panel, any other value acts on the shown colour
    public final int mode;
    public final ColorDetailFragment fragment;

    public ColourDetailActionListener(ColorDetailFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                ColorDetailFragment colorDetailFragment = this.fragment;
                colorDetailFragment.binding.detailLayout.setVisibility(View.VISIBLE);
                colorDetailFragment.binding.ideaSelectionLayout.setVisibility(View.GONE);
                colorDetailFragment.binding.createIdeaLayout.setVisibility(View.GONE);
                colorDetailFragment.binding.ideaListLayout.setVisibility(View.GONE);
                colorDetailFragment.binding.overlayView.setVisibility(View.GONE);
                // How the page is left depends on where it was opened: from the AR recent-colours
                // bottom sheet it goes through onBackPressed, otherwise the parent's child back
                // stack is popped. Missing arguments count as not coming from the sheet.
                if (colorDetailFragment.getArguments() == null || !colorDetailFragment.getArguments().getBoolean(RecentColoursBottomSheetFragment.IS_FROM_AR_RECENT_COLOR_BOTTOM_SHEET)) {
                    // With no context or when not attached, the panels are still reset but the
                    // back stack is left alone.
                    if (colorDetailFragment.getContext() != null && colorDetailFragment.checkIfFragmentAttached(colorDetailFragment.getContext())) {
                        // Flag 0 pops down to the entry named tag_color_detail_page_fragment but
                        // keeps that entry. ColourPillarFragment uses that tag when it shows this
                        // page.
                        colorDetailFragment.getParentFragment().getChildFragmentManager().popBackStack("tag_color_detail_page_fragment", 0);
                        return;
                    }
                    return;
                } else {
                    colorDetailFragment.onBackPressed();
                    return;
                }
            default:
                ColorDetailFragment colorDetailFragment2 = this.fragment;
                androidx.appcompat.a_2.g(colorDetailFragment2.getActivity(), colorDetailFragment2.color.getUid(), colorDetailFragment2.color.getPrimaryLabel(), 0);
                return;
        }
    }
}
