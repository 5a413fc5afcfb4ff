/*
 * Dialog confirmation callback that passes its first captured object, as a CameraFragment, and the
 * other two, as Strings, to CameraFragment.forwardLoginAlert.
 */
package com.norsazo.ar.views.fragments;

import com.norsazo.utils.NetworkUtils;

public final class CameraCallback implements NetworkUtils.DialogCallback {
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The objects are stored untyped and cast only on confirm, so wrong types fail then and not
     * here.
     */
    public CameraCallback(Object obj, Object obj2, Object obj3) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void onConfirm() {
        CameraFragment.forwardLoginAlert((CameraFragment) this.first, (String) this.second, (String) this.third);
    }
}
