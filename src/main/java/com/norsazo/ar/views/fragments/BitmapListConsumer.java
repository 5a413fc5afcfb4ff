/*
 * An RxJava Consumer that passes each emission to one target, chosen by kind. Kind 0 hands a
 * Bitmap to a CameraSurfaceTextureListener, and any other kind hands a List to an ArFragment. The
 * data field holds that target and is cast on every call, so a mismatched pairing throws
 * ClassCastException.
 */
package com.norsazo.ar.views.fragments;

import android.graphics.Bitmap;

import java.util.List;

import io.reactivex.functions.Consumer;

/** A generic consumer of messages passed from the producer(s). */
public final class BitmapListConsumer implements Consumer {
    // injected state
    public final Object data;

    // unchanging state
    public final int kind;

    // no default constructor

    public BitmapListConsumer(final Object data, final int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case  0:
                CameraSurfaceTextureListener.onBitmapProcessed((CameraSurfaceTextureListener)(this.data), (Bitmap)(value));
                break;

            default:
                ArFragment.onColorsLoaded((ArFragment)(this.data), (List)(value));
        }
    }
}
