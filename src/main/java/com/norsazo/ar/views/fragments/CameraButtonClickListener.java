/*
 * Sends a click to the info or help handler of CameraFragment, passing the held fragment and the
 * clicked view. The caseId set at construction chooses the handler.
 */
package com.norsazo.ar.views.fragments;

import android.view.View;

public final class CameraButtonClickListener implements View.OnClickListener {
    public final int caseId;
    public final CameraFragment fragment;

    public CameraButtonClickListener(CameraFragment cameraFragment, int i) {
        this.caseId = i;
        this.fragment = cameraFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                CameraFragment.onInfoClick(this.fragment, view);
                return;
            // Any caseId except 0 opens the help handler.
            default:
                CameraFragment.onHelpClick(this.fragment, view);
                return;
        }
    }
}
