/*
 * Handles clicks on the colour detail save controls. Mode 0 notifies the fragment of a save
 * request, resets the panels to the detail view and pops back to the detail page entry. Every
 * other mode calls checkLoginAndSave.
 */
package com.norsazo.views.fragments.colours;

import android.view.View;

public final class ColourDetailToggleListener implements View.OnClickListener {
    // 0 closes the save panel, any other value starts the save flow
    public final int mode;
    public final ColorDetailFragment fragment;

    public ColourDetailToggleListener(ColorDetailFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                ColorDetailFragment colorDetailFragment = this.fragment;
                // onSaveColorRequested runs before the panels are hidden and before the back stack
                // is popped.
                colorDetailFragment.onSaveColorRequested();
                colorDetailFragment.binding.detailLayout.setVisibility(View.VISIBLE);
                colorDetailFragment.binding.ideaSelectionLayout.setVisibility(View.GONE);
                colorDetailFragment.binding.createIdeaLayout.setVisibility(View.GONE);
                colorDetailFragment.binding.ideaListLayout.setVisibility(View.GONE);
                colorDetailFragment.binding.overlayView.setVisibility(View.GONE);
                if (colorDetailFragment.getContext() != null && colorDetailFragment.checkIfFragmentAttached(colorDetailFragment.getContext())) {
                    // Unlike ColourDetailActionListener, there is no AR bottom-sheet branch here.
                    // The pop always goes through the parent's child back stack and keeps the
                    // named entry, because the flag is 0.
                    colorDetailFragment.getParentFragment().getChildFragmentManager().popBackStack("tag_color_detail_page_fragment", 0);
                    return;
                }
                return;
            default:
                this.fragment.checkLoginAndSave();
                return;
        }
    }
}
