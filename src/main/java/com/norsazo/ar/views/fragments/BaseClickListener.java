/*
 * A click listener shared by two fragment types: the stored BaseFragment is cast to CameraFragment
 * or ArFragment according to caseId. The caller must therefore pair each caseId with the matching
 * fragment class.
 */
package com.norsazo.ar.views.fragments;

import android.view.View;

import com.norsazo.framework.base.BaseFragment;

public final class BaseClickListener implements View.OnClickListener {
    public final int caseId;
    public final BaseFragment fragment;

    public BaseClickListener(BaseFragment baseFragment, int i) {
        this.caseId = i;
        this.fragment = baseFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                CameraFragment.onSwitchCameraClick((CameraFragment) this.fragment, view);
                return;
            case 1:
                CameraFragment.onGalleryClick((CameraFragment) this.fragment, view);
                return;
            // Every caseId above 1, and any negative one, treats the fragment as an ArFragment, so
            // passing a CameraFragment with such an id fails the cast.
            default:
                ArFragment.onMenuClick((ArFragment) this.fragment, view);
                return;
        }
    }
}
