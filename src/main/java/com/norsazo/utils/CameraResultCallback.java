/*
 * Handles the camera activity's result for ImageCapture. On cancel it tells the cancel callback.
 * On success it decodes the photo the camera wrote to ImageCapture.imageUri, passes it through
 * b_2.A with an angle taken from its EXIF orientation, and hands the URI and bitmap to the ready
 * callback. It depends on ImageCapture setting imageUri before launching the camera, since that
 * field is read here rather than taken from the result.
 */
package com.norsazo.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.media.ExifInterface;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import java.io.IOException;
import java.io.InputStream;

public final class CameraResultCallback implements ActivityResultCallback<ActivityResult> {

    public final ImageCapture imageCapture;
    public final Activity activity;
    public final ImageCapture.ImageReadyCallback captureCallback;
    public final ImageCapture.CaptureCancelCallback cancelCallback;

    public CameraResultCallback(ImageCapture imageCapture, FragmentActivity activity, ImageCapture.ImageReadyCallback imageReadyCallback, ImageCapture.CaptureCancelCallback captureCancelCallback) {
        this.imageCapture = imageCapture;
        this.activity = activity;
        this.captureCallback = imageReadyCallback;
        this.cancelCallback = captureCancelCallback;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        ImageCapture imageCapture2 = this.imageCapture;
        Context activity2 = this.activity;
        ImageCapture.ImageReadyCallback imageReadyCallback = this.captureCallback;
        ImageCapture.CaptureCancelCallback captureCancelCallback = this.cancelCallback;
        // Result code 0 is Activity.RESULT_CANCELED and -1 is RESULT_OK; any other code is ignored
        // and neither callback runs.
        if (result.getResultCode() == 0) {
            captureCancelCallback.onCaptureCancelled();
        } else if (result.getResultCode() == -1) {
            try {
                // The bitmap is decoded from the saved file's URI, not from the result intent, so
                // imageUri must still point at the file the camera wrote.
                Bitmap decodeBitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(activity2.getContentResolver(), imageCapture2.imageUri));
                Uri uri = imageCapture2.imageUri;
                InputStream openInputStream = activity2.getContentResolver().openInputStream(imageCapture2.imageUri);
                // Rotate the captured picture according to its EXIF orientation
                switch (new ExifInterface(openInputStream).getAttributeInt("Orientation", 1)) {
                    // EXIF orientations 3, 6 and 8 pass 180, 90 and 270 degrees; any other value,
                    // including the default 1, keeps the decoded bitmap as it is.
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
                // On an IOException the method ends without calling either callback.
                e2.getLocalizedMessage();
            }
        }
    }
}
