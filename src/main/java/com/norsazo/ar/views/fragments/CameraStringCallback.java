/*
 * A dialog confirmation callback for CameraFragment that carries two strings captured when the
 * dialog was built. On confirm it forwards them to either the confirm or the retry action, chosen
 * by caseId.
 */
package com.norsazo.ar.views.fragments;

import com.norsazo.utils.NetworkUtils;

public final class CameraStringCallback implements NetworkUtils.DialogCallback {
    public final int caseId;
    public final CameraFragment fragment;
    public final String first;
    public final String second;

    public CameraStringCallback(CameraFragment cameraFragment, String str, String str2, int i) {
        this.caseId = i;
        this.fragment = cameraFragment;
        this.first = str;
        this.second = str2;
    }

    @Override
    public final void onConfirm() {
        switch (this.caseId) {
            case 0:
                CameraFragment.onConfirmDialogAction(this.fragment, this.first, this.second);
                return;
            // Any caseId other than 0 retries, and both branches pass the strings in the same
            // order they were given to the constructor.
            default:
                CameraFragment.onRetryDialogAction(this.fragment, this.first, this.second);
                return;
        }
    }
}
