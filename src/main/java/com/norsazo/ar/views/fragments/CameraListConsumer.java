/*
 * Forwards a List emitted by an RxJava stream to one of two CameraFragment handlers, chosen by
 * index.
 */
package com.norsazo.ar.views.fragments;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class CameraListConsumer implements Consumer {
    public final CameraFragment fragment;
    // Selects which handler the result is forwarded to.
    public final int index;

    public CameraListConsumer(CameraFragment cameraFragment, int index) {
        this.index = index;
        fragment = cameraFragment;
    }

    @Override
    public final void accept(Object obj) {
        // Index 0 goes to forwardColorsFetched; any other value goes to forwardHowToVideosPlay.
        // Both cast the item to List.
        switch (index) {
            case 0:
                CameraFragment.forwardColorsFetched(this.fragment, (List) obj);
                return;
            default:
                CameraFragment.forwardHowToVideosPlay(this.fragment, (List) obj);
                return;
        }
    }
}
