// Stand-in for the outside AR engine's session fragment (not served by any registry). There is no camera or AR tracking
// here and tracking is never reported: the view stays empty until setUseImage hands it a still image, which it shows
// painted at the seed points (taps, or the static ones added) with the masking tape drawn on it.
package com.threeduniversum.akzo_ar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import com.threeduniversum.akzonative.LineEndPoints;
import com.threeduniversum.akzonative.Point;
import com.threeduniversum.akzonative.SeedPointAndColor;
import com.threeduniversum.akzonative.Segmentor;
import java.util.ArrayList;
import java.util.List;

public class ArSessionFragment extends Fragment {
    private static final int TOLERANCE = 7;
    private final ArEventCallback callback;
    private final List<SeedPointAndColor> seeds = new ArrayList<>();
    private final List<LineEndPoints> lines = new ArrayList<>();
    private Bitmap image;
    private ImageView view;
    private Point tapeStart;
    private boolean drawTape;
    private int r, g, b, drawn;

    public ArSessionFragment(ArEventCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        view = new ImageView(inflater.getContext());
        view.setOnTouchListener((v, e) -> {
            if (e.getAction() == MotionEvent.ACTION_MOVE) callback.onMove(e.getX(), e.getY());
            else if (e.getAction() == MotionEvent.ACTION_UP) tap(e.getX(), e.getY());
            return true;
        });
        render();
        return view;
    }

    @Override
    public void onViewCreated(View v, Bundle state) {
        callback.onInitialized(this);
    }

    // A landscape image is shown turned 90 degrees clockwise, so a tap is turned back onto the image's own pixels.
    private void tap(float x, float y) {
        if (image != null) {
            float[] p = {x, y};
            Matrix m = new Matrix();
            view.getImageMatrix().invert(m);
            m.mapPoints(p);
            Point at = landscape() ? new Point((int) p[1], image.getHeight() - 1 - (int) p[0]) : new Point((int) p[0], (int) p[1]);
            if (!drawTape) seeds.add(new SeedPointAndColor(at, r, g, b));
            else if (tapeStart == null) tapeStart = at;
            else {
                lines.add(new LineEndPoints(tapeStart, at));
                tapeStart = null;
                drawn++;
            }
            render();
        }
        callback.onSingleTapUp(x, y);
    }

    private boolean landscape() {
        return image.getWidth() > image.getHeight();
    }

    private Bitmap paint() {
        return Segmentor.recolor(image, seeds, lines, TOLERANCE, TOLERANCE, false);
    }

    private void render() {
        if (view == null || image == null) return;
        Bitmap shown = paint();
        Paint tape = new Paint();
        tape.setColor(Color.WHITE);
        tape.setStrokeWidth(4);
        Canvas canvas = new Canvas(shown);
        for (LineEndPoints l : lines) canvas.drawLine(l.startPoint.x, l.startPoint.y, l.endPoint.x, l.endPoint.y, tape);
        if (landscape()) {
            Matrix turn = new Matrix();
            turn.postRotate(90);
            shown = Bitmap.createBitmap(shown, 0, 0, shown.getWidth(), shown.getHeight(), turn, true);
        }
        view.setImageBitmap(shown);
    }

    public SeedPointAndColor[] getSeedPoints() {
        return seeds.toArray(new SeedPointAndColor[0]);
    }

    public LineEndPoints[] getLineEndPoints() {
        return lines.toArray(new LineEndPoints[0]);
    }

    public void addStaticSeedpoint(SeedPointAndColor seedPoint) {
        seeds.add(seedPoint);
        render();
    }

    public void addStaticLineEndPoint(LineEndPoints line) {
        lines.add(line);
        render();
    }

    public void reset() {
        seeds.clear();
        lines.clear();
        tapeStart = null;
        drawn = 0;
        render();
    }

    public void setUseImage(Bitmap bitmap) {
        image = bitmap;
        reset();
    }

    /** Sends the image, painted or not, to onFrameCallback; without a still image there is no frame to send. */
    public void captureNextFrame(boolean recoloured, int callbackType) {
        if (image != null) callback.onFrameCallback(recoloured ? paint() : image, callbackType);
    }

    public void setColor(int r, int g, int b) {
        this.r = r;
        this.g = g;
        this.b = b;
    }

    public void setDrawTapeMode(boolean on) {
        drawTape = on;
        tapeStart = null;
        drawn = 0;
    }

    /** Keeps the lines drawn since tape mode began, or takes them away. */
    public void acceptOrRejectTape(boolean accept) {
        if (!accept) lines.subList(lines.size() - drawn, lines.size()).clear();
        drawn = 0;
        tapeStart = null;
        render();
    }

    // Wall finish, recording, the learned-segmentation pipeline, region growing and crosshairs belong to the live
    // camera renderer, which this stand-in has not got.
    public void setWallType(String wallType) {
    }

    public void setRecordingPath(String path) {
    }

    public void setEnableDLPipeline(boolean enabled) {
    }

    public void setEnableGrowing(boolean enabled) {
    }

    public void setEnableCrosshairs(boolean enabled) {
    }
}
