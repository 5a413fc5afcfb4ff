/*
 * Routes a click to either the close or the flash handler of CameraFragment, passing the held
 * fragment and the view. The caseId fixed at construction picks the handler.
 */
package com.norsazo.ar.views.fragments;

import android.view.View;

public final class CameraClickListener implements View.OnClickListener {
    public final int caseId;
    public final CameraFragment fragment;

    public CameraClickListener(CameraFragment cameraFragment, int i) {
        this.caseId = i;
        this.fragment = cameraFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                CameraFragment.onCloseClick(this.fragment, view);
                return;
            // Any caseId other than 0 toggles through the flash handler.
            default:
                CameraFragment.onFlashClick(this.fragment, view);
                return;
        }
    }
}
