package com.norsazo.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Handles the camera activity result: reports a cancel, or decodes the captured image from
 * imageUri and hands it on.
 */
public final class CameraResultCallback implements androidx.activity.result.b_2 {

    public final ImageCapture imageCapture;
    public final Activity activity;
    public final ImageCapture.ImageReadyCallback captureCallback;
    public final ImageCapture.CaptureCancelCallback cancelCallback;

    public CameraResultCallback(ImageCapture imageCapture, androidx.fragment.app.s activity, ImageCapture.ImageReadyCallback imageReadyCallback, ImageCapture.CaptureCancelCallback captureCancelCallback) {
        this.imageCapture = imageCapture;
        this.activity = activity;
        this.captureCallback = imageReadyCallback;
        this.cancelCallback = captureCancelCallback;
    }

    @Override // androidx.activity.result.b_2
    public final void b(Object obj) {
        ImageCapture imageCapture2 = this.imageCapture;
        Context activity2 = this.activity;
        ImageCapture.ImageReadyCallback imageReadyCallback = this.captureCallback;
        ImageCapture.CaptureCancelCallback captureCancelCallback = this.cancelCallback;
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
        // Result code 0 means cancelled and -1 means OK; any other code is ignored without a
        // callback.
        if (result.a_5 == 0) {
            captureCancelCallback.onCaptureCancelled();
        } else if (result.a_5 == -1) {
            try {
                Bitmap decodeBitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(activity2.getContentResolver(), imageCapture2.imageUri));
                Uri uri = imageCapture2.imageUri;
                // A second stream is opened because the EXIF data is read separately from the
                // decoded bitmap.
                InputStream openInputStream = activity2.getContentResolver().openInputStream(imageCapture2.imageUri);
                // Rotate the captured picture according to its EXIF orientation
                switch (new ExifInterface(openInputStream).getAttributeInt("Orientation", 1)) {
                    case 3:
                        decodeBitmap = androidx.appcompat.b_2.A(decodeBitmap, 180);
                        break;
                    case 6:
                        decodeBitmap = androidx.appcompat.b_2.A(decodeBitmap, 90);
                        break;
                    case 8:
                        decodeBitmap = androidx.appcompat.b_2.A(decodeBitmap, 270);
                        break;
                }
                imageReadyCallback.onImageReady(uri, decodeBitmap);
            } catch (IOException e2) {
                // A read failure is swallowed, so neither callback fires.
                e2.getLocalizedMessage();
            }
        }
    }
}
