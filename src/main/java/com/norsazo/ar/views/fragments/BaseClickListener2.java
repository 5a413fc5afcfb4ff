package com.norsazo.ar.views.fragments;

import android.view.View;

import com.norsazo.framework.base.BaseFragment;

/** A wrapper to connect specific fragment methods to their external GUI elements. */
public final class BaseClickListener2 implements View.OnClickListener {
    // injected state
    public final BaseFragment fragment;

    // unchanging state
    public final int kind;

    // no default constructor

    public BaseClickListener2(final BaseFragment fragment, final int kind) {
        // One class serves three buttons; the kind alone decides which handler a click reaches.
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 and 1 need an ArFragment; any other kind needs a CameraFragment, checked only by
        // the cast on click.
        switch (this.kind) {
            case  0:
                ArFragment.onBackClick((ArFragment)(this.fragment), view);
                break;

            case  1:
                ArFragment.onCaptureClick((ArFragment)(this.fragment), view);
                break;

            default:
                CameraFragment.onBackClick((CameraFragment)(this.fragment), view);
        }
    }
}
