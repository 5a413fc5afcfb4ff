/*
 * Forwards an RxJava emission to a CameraFragment handler chosen by index: a List of collection
 * sheet details for 0, otherwise a single Collection.
 */
package com.norsazo.ar.views.fragments;

import com.norsazo.entity.colors.Collection;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class CameraResultConsumer implements Consumer {
    public final CameraFragment fragment;
    // Selects which handler the result is forwarded to.
    public final int index;

    public CameraResultConsumer(CameraFragment cameraFragment, int index) {
        this.index = index;
        fragment = cameraFragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (index) {
            case 0:
                CameraFragment.forwardCollectionSheetDetails(this.fragment, (List) obj);
                return;
            default:
                // The item's type must match the index: a List arriving for a non-zero index fails
                // the Collection cast.
                CameraFragment.forwardCollectionDetails(this.fragment, (Collection) obj);
                return;
        }
    }
}
