package com.norsazo.jobs;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.norsazo.ar.views.fragments.CameraFragment;

import org.junit.Test;

/** Job 17: paint a wall in a photo (ARCore is unsupported here, so the visualizer takes the camera/photo path). */
public class VisualizerJobTest extends TbJob {
    @Test
    public void job17_tapOnAWallInAPhotoRecoloursIt() {
        grant(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
        start(false);
        tab(5);
        CameraFragment visualizer = shown(CameraFragment.class);
        Bitmap photo = Bitmap.createBitmap(360, 480, Bitmap.Config.ARGB_8888);
        photo.eraseColor(android.graphics.Color.rgb(200, 200, 200));
        visualizer.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("data", photo)); // the photo picked
        idle();
        ImageView wall = visualizer.resultImageDisplay;
        Bitmap before = ((BitmapDrawable) wall.getDrawable()).getBitmap();
        int original = before.getPixel(before.getWidth() / 2, before.getHeight() / 2);
        long t = SystemClock.uptimeMillis();
        float x = wall.getWidth() / 2f, y = wall.getHeight() / 2f;
        wall.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wall.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        Bitmap after = ((BitmapDrawable) wall.getDrawable()).getBitmap();
        assertNotNull(after);
        assertNotEquals("the wall takes the chosen colour", original, after.getPixel(after.getWidth() / 2, after.getHeight() / 2));
    }
}
