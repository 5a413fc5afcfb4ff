package com.norsazo.ar.views.fragments;

import java.util.List;

import io.reactivex.functions.Consumer;

/** Consume data from the given producer upon the latter pushing them into the stream. */
public final class CameraDataConsumer implements Consumer {
    // injected state
    public final CameraFragment fragment;

    // unchanging state
    public final int kind;

    // no default constructor

    public CameraDataConsumer(final CameraFragment fragment, final int kind) {
        // The fragment is held by reference until values arrive.
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        // Kind 0 expects a List of recent colours; any other kind expects a Long idea id, so the
        // stream type must match.
        switch (this.kind) {
            case  0:
                CameraFragment.onRecentColoursLoaded((CameraFragment)(this.fragment), (List)(value));
                break;

            default:
                CameraFragment.onIdeaSaved((CameraFragment)(this.fragment), (Long)(value));
        }
    }
}
