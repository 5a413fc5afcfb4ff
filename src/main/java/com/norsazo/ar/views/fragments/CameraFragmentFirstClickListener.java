package com.norsazo.ar.views.fragments;

import android.view.View;

/** Forwards clicks to one of two CameraFragment click handlers. */
public final class CameraFragmentFirstClickListener implements View.OnClickListener {
    // injected state
    public final CameraFragment fragment;

    // unchanging state
    public final int kind;

    // no default constructor

    public CameraFragmentFirstClickListener(final CameraFragment fragment, final int kind) {
        // Both buttons share this class; the kind chosen at construction selects the action.
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 captures and every other kind opens the gallery, so an unexpected kind silently
        // acts as gallery.
        switch (this.kind) {
            case  0:
                CameraFragment.onCaptureClick((CameraFragment)(this.fragment), view);
                break;

            default:
                CameraFragment.onGalleryClick((CameraFragment)(this.fragment), view);
        }
    }
}
