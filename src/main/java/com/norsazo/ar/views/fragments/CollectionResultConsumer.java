package com.norsazo.ar.views.fragments;

import com.norsazo.entity.colors.Collection;

import io.reactivex.functions.Consumer;

/** Consumes a loaded collection for the AR screen, or a created idea id for the camera screen. */
public final class CollectionResultConsumer implements Consumer {
    // injected state
    public final Object data;

    // unchanging state
    public final int kind;

    // no default constructor

    public CollectionResultConsumer(final Object data, final int kind) {
        // The data object's type must match the kind, since the cast happens only when a value
        // arrives.
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void accept(Object value) {
        // Kind 0 expects an ArFragment and a Collection; any other kind expects a String and a
        // Long id.
        switch (this.kind) {
            case  0:
                ArFragment.onCollectionLoaded((ArFragment)(this.data), (Collection)(value));
                break;

            default:
                CameraFragment.onIdeaCreated((String)(this.data), (Long)(value));
        }
    }
}
