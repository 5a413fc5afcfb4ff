// Stand-in for the Maps SDK map (not served by Maven Central): draws markers in Web Mercator
// around the camera target on a plain background; a tap picks the nearest marker.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    final View view;
    private final List<Marker> markers = new ArrayList<>();
    private final float density;
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2;
    private CameraUpdate pending;
    private OnMarkerClickListener markerClickListener;

    GoogleMap(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        view = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                if (pending != null && getWidth() > 0) apply(pending);
                canvas.drawColor(Color.rgb(232, 234, 237));
                for (Marker m : markers) {
                    float[] p = toScreen(m.getPosition());
                    Bitmap icon = m.icon == null ? null : m.icon.bitmap(getContext());
                    if (icon != null) canvas.drawBitmap(icon, p[0] - icon.getWidth() / 2f, p[1] - icon.getHeight(), paint);
                    else {
                        paint.setColor(Color.rgb(219, 68, 55));
                        canvas.drawCircle(p[0], p[1], 8 * density, paint);
                    }
                }
            }

            @Override
            public boolean onTouchEvent(MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    Marker m = markerAt(e.getX(), e.getY());
                    // The listener's return value is ignored here, and no drag or pinch moves the
                    // camera; the Maps SDK centres the marker and shows its info window when the
                    // listener returns false.
                    if (m != null && markerClickListener != null) markerClickListener.onMarkerClick(m);
                    performClick();
                }
                return true;
            }
        };
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void clear() {
        markers.clear();
        view.invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        // Here a bounds move made before the view has a size is held and applied at the next draw;
        // the Maps SDK throws IllegalStateException for newLatLngBounds with padding before
        // layout.
        if (update.bounds != null && view.getWidth() == 0) pending = update; else apply(update);
        view.invalidate();
    }

    public void animateCamera(CameraUpdate update) {
        // Jumps at once, unlike the Maps SDK, which animates the camera.
        moveCamera(update);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    private void apply(CameraUpdate update) {
        pending = null;
        target = update.target;
        if (!Float.isNaN(update.zoom)) zoom = update.zoom;
        if (update.bounds != null) {
            double dx = Math.abs(x(update.bounds.northeast) - x(update.bounds.southwest)), dy = Math.abs(y(update.bounds.northeast) - y(update.bounds.southwest));
            double w = Math.max(1, view.getWidth() - 2 * update.padding), h = Math.max(1, view.getHeight() - 2 * update.padding);
            zoom = (float) Math.min(21, Math.log(Math.min(w / Math.max(dx, 1e-9), h / Math.max(dy, 1e-9)) / (256 * density)) / Math.log(2));
        }
    }

    private Marker markerAt(float sx, float sy) {
        Marker best = null;
        double bestD = 24 * density;
        for (Marker m : markers) {
            float[] p = toScreen(m.getPosition());
            double d = Math.hypot(p[0] - sx, p[1] - sy);
            if (d <= bestD) { bestD = d; best = m; }
        }
        return best;
    }

    private float[] toScreen(LatLng ll) {
        double scale = 256 * density * Math.pow(2, zoom);
        return new float[]{(float) ((x(ll) - x(target)) * scale + view.getWidth() / 2.0), (float) ((y(ll) - y(target)) * scale + view.getHeight() / 2.0)};
    }

    private static double x(LatLng ll) {
        return (ll.longitude + 180) / 360;
    }

    private static double y(LatLng ll) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, ll.latitude))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }
}
