package com.norsazo.ar.views.fragments;

import android.view.View;

/** Forwards clicks to one of two CameraFragment click handlers. */
public final class CameraFragmentSecondClickListener implements View.OnClickListener {
    // injected state
    public final CameraFragment fragment;

    // unchanging state
    public final int kind;

    // no default constructor

    public CameraFragmentSecondClickListener(final CameraFragment fragment, final int kind) {
        // Both buttons share this class; the kind chosen at construction selects the action.
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 toggles flash and any other kind switches camera, so an unexpected kind silently
        // switches.
        switch (this.kind) {
            case  0:
                CameraFragment.onFlashClick((CameraFragment)(this.fragment), view);
                break;

            default:
                CameraFragment.onSwitchCameraClick((CameraFragment)(this.fragment), view);
        }
    }
}
