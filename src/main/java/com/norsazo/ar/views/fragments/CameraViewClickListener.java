/*
 * Maps a click to one of three CameraFragment handlers (filter, bottom bar or grid) using the
 * caseId fixed at construction, and passes along the held fragment and the clicked view.
 */
package com.norsazo.ar.views.fragments;

import android.view.View;

public final class CameraViewClickListener implements View.OnClickListener {
    public final int caseId;
    public final CameraFragment fragment;

    public CameraViewClickListener(CameraFragment cameraFragment, int i) {
        this.caseId = i;
        this.fragment = cameraFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                CameraFragment.onFilterClick(this.fragment, view);
                return;
            case 1:
                CameraFragment.onBottomBarClick(this.fragment, view);
                return;
            // caseId 2, every value above it and any negative value all fall through to the grid
            // handler.
            default:
                CameraFragment.onGridClick(this.fragment, view);
                return;
        }
    }
}
