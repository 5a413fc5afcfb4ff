package com.norsazo.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.click.ActionDispatcher;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ImageCapture {
    public final ActivityResultLauncher<String> permissionLauncher;
    public final Activity activity;
    public final ActivityResultLauncher<Intent> cameraLauncher;
    /**
     * Written just before each camera launch and read by CameraResultCallback; it is null until
     * the first successful launch setup.
     */
    public Uri imageUri;

    public ImageCapture(FragmentActivity activity, Fragment fragment, ImageReadyCallback imageReadyCallback, CaptureCancelCallback captureCancelCallback) {
        this.activity = activity;
        this.permissionLauncher = fragment.registerForActivityResult(new ActivityResultContracts.GetContent(), new ActionDispatcher(2, this, activity, imageReadyCallback));
        this.cameraLauncher = fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CameraResultCallback(this, activity, imageReadyCallback, captureCancelCallback));
    }

    public final File createImageFile() throws IOException {
        // createTempFile adds its own random digits between the timestamp prefix and ".jpg", so
        // two files made in the same second still differ. The directory is the app's external
        // Pictures folder.
        return File.createTempFile("JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_", ".jpg", this.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    public final void dispatchTakePictureIntent() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // When no app handles the capture intent, nothing is launched and no callback ever fires.
        if (intent.resolveActivity(this.activity.getPackageManager()) != null) {
            try {
                Activity activity2 = this.activity;
                File createImageFile = createImageFile();
                // getUriForFile throws IllegalArgumentException if the authority has no matching
                // FileProvider or the file lies outside its configured paths.
                Uri uri = FileProvider.getUriForFile(activity2, "com.norsazo.cooper.sg.dulux.fileprovider", createImageFile);
                this.imageUri = uri;
                // "output" is MediaStore.EXTRA_OUTPUT, which tells the camera to write the full
                // image to this URI instead of returning a thumbnail.
                intent.putExtra("output", uri);
                this.cameraLauncher.launch(intent);
            } catch (IOException e2) {
                // A failure to create the file ends the attempt silently, before imageUri is
                // changed or the camera is launched.
                e2.getLocalizedMessage();
            }
        }
    }

    public final void requestCameraPermission() {
        // The image picker: a photo from the gallery.
        this.permissionLauncher.launch("image/*");
    }

    public interface CaptureCancelCallback {
        void onCaptureCancelled();
    }

    public interface ImageReadyCallback {
        void onImageReady(Uri uri, Bitmap bitmap);
    }

    public interface Callback {
        void onFinished();
    }

    public interface CaptureListener {
        void onCaptureFinished();
    }

    /** Lets the user pick a photo from the gallery. */
    public final void openImagePicker() {
        requestCameraPermission();
    }

    public final void openGallery() { openImagePicker(); }

    public final void openCamera() { dispatchTakePictureIntent(); }
}
