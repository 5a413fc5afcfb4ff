/*
 * Dispatches a click to the capture or the preview handler of CameraFragment, passing the held
 * fragment and view. The choice is made by the caseId stored when the listener was created.
 */
package com.norsazo.ar.views.fragments;

import android.view.View;

public final class CameraOptionClickListener implements View.OnClickListener {
    public final int caseId;
    public final CameraFragment fragment;

    public CameraOptionClickListener(CameraFragment cameraFragment, int i) {
        this.caseId = i;
        this.fragment = cameraFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                CameraFragment.onCaptureClick(this.fragment, view);
                return;
            // Every caseId except 0, including negatives, reaches the preview handler.
            default:
                CameraFragment.onPreviewClick(this.fragment, view);
                return;
        }
    }
}
