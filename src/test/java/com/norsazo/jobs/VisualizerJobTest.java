package com.norsazo.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.ar.views.fragments.CameraFragment;
import com.norsazo.cooper.sg.dulux.R;

import org.junit.Test;

/** Job 17: paint walls in a photo (ARCore is unsupported here, so the visualizer takes the camera/photo path). */
public class VisualizerJobTest extends TbJob {
    /** Two walls (light grey, blue-grey) in a dark surround. */
    private static Bitmap photo() {
        int w = 360, h = 480;
        int[] px = new int[w * h];
        for (int i = 0; i < px.length; i++) {
            int x = i % w, y = i / w;
            px[i] = y < 20 || y >= 460 ? Color.rgb(40, 40, 40) : x >= 20 && x < 170 ? Color.rgb(200, 200, 200)
                    : x >= 190 && x < 340 ? Color.rgb(120, 150, 190) : Color.rgb(40, 40, 40);
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    private void touch(View v, float fx, float fy) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() * fx, y = v.getHeight() * fy;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private void dump(String what, CameraFragment v) {
        Bitmap b = ((BitmapDrawable) v.resultImageDisplay.getDrawable()).getBitmap();
        StringBuilder s = new StringBuilder(what + " view " + v.resultImageDisplay.getWidth() + "x" + v.resultImageDisplay.getHeight() + " bmp " + b.getWidth() + "x" + b.getHeight() + ":");
        for (float[] f : new float[][]{{.25f, .25f}, {.25f, .75f}, {.75f, .5f}, {.02f, .5f}}) s.append(String.format(" %08x", b.getPixel((int) (b.getWidth() * f[0]), (int) (b.getHeight() * f[1]))));
        System.out.println("DBG " + s);
    }

    @Test
    public void job17_paintTwoWallsTapeThemSaveAndReopen() {
        grant(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
        start(false);
        config("loginEnabled", false);
        config("wallTypeEnabled", true);
        tab(5);
        CameraFragment v = shown(CameraFragment.class);
        v.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("data", photo()));
        idle();
        dump("photo", v);
        touch(v.resultImageDisplay, .25f, .25f);
        dump("tap1", v);
        RecyclerView shelf = v.requireView().findViewById(R.id.rv_tasks_color);
        System.out.println("DBG shelf " + shelf.getWidth() + "x" + shelf.getHeight() + " children " + shelf.getChildCount() + " items " + shelf.getAdapter().getItemCount());
        View sw = shelf.getChildAt(1);
        System.out.println("DBG swatch1 " + (sw == null ? null : sw.getLeft() + "," + sw.getTop() + " " + sw.getWidth()) + " name " + ((android.widget.TextView) v.requireView().findViewById(R.id.color_name_text)).getText());
        if (sw != null) { long t = SystemClock.uptimeMillis(); float x = sw.getLeft() + sw.getWidth() / 2f, y = sw.getTop() + sw.getHeight() / 2f;
            shelf.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            shelf.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0)); idle(); }
        System.out.println("DBG name " + ((android.widget.TextView) v.requireView().findViewById(R.id.color_name_text)).getText());
        touch(v.resultImageDisplay, .75f, .5f);
        dump("tap2", v);
        click(v.requireView().findViewById(R.id.maskTape));
        touch(v.resultImageDisplay, .03f, .5f);
        touch(v.resultImageDisplay, .5f, .5f);
        click(v.requireView().findViewById(R.id.applyMaskingButton));
        dump("tape", v);
        View fab = v.requireView().findViewById(R.id.parentFAB);
        System.out.println("DBG fab " + fab.isShown());
    }
}
