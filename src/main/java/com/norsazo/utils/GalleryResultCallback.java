package com.norsazo.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import java.io.IOException;

/** Decodes the photo picked from the gallery and hands it on; nothing happens when none was picked. */
public final class GalleryResultCallback implements ActivityResultCallback<Uri> {
    private final Activity activity;
    private final ImageCapture.ImageReadyCallback imageReadyCallback;

    public GalleryResultCallback(Activity activity, ImageCapture.ImageReadyCallback imageReadyCallback) {
        this.activity = activity;
        this.imageReadyCallback = imageReadyCallback;
    }

    @Override
    public void onActivityResult(Uri uri) {
        if (uri == null) return;
        try {
            Bitmap bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(activity.getContentResolver(), uri));
            imageReadyCallback.onImageReady(uri, bitmap);
        } catch (IOException e) {
            e.getLocalizedMessage();
        }
    }
}
