package com.norsazo.ar.views.fragments;

import android.graphics.Bitmap;
import android.net.Uri;

import com.norsazo.utils.ImageCapture;

import io.reactivex.functions.Function;

/** Callback invoked with a captured image, or mapping a bitmap for the camera screen. */
public final class UriBitmapCallback implements Function, ImageCapture.ImageReadyCallback {
    // unchanging state
    public final Object target;

    public UriBitmapCallback(final Object target) {
        this.target = target;
    }

    @Override
    // ImageCapture.ImageReadyCallback
    public final void onImageReady(Uri uri, Bitmap bitmap) {
        // Only valid when the target is an ArFragment; the same instance used as a Function needs
        // a CameraFragment$4 target instead.
        ArFragment.onImageReady((ArFragment)(this.target), uri, bitmap);
    }

    @Override
    // io.reactivex.functions.Function
    public final Object apply(Object value) {
        // The returned object becomes the next value in the stream.
        return CameraSurfaceTextureListener.processBitmap((CameraSurfaceTextureListener)(this.target), (Bitmap)(value));
    }
}
