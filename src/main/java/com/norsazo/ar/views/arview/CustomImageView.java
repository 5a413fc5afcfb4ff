/*
 * The two public lists are paired by index, so entry i of each holds one line's ends.
 * updateDrawLine rebuilds both lists from the node views and invalidates the view, and onDraw then
 * draws a white line per pair over the image.
 */
package com.norsazo.ar.views.arview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

/** The visualised photo with the masking-tape lines drawn between the tapped node pairs. */
public class CustomImageView extends AppCompatImageView {
    public final List<PointF> reMappedMaskedPointData1 = new ArrayList<>();
    public final List<PointF> reMappedMaskedPointData2 = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
        // 4 dp stroke width, converted to pixels by screen density.
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    /** Takes the node centres (nodes are nodeSize wide, placed in a parent offset by left/top) into this view's coordinates. */
    public void updateDrawLine(int left, int top, List<View> points1, List<View> points2, float nodeSize) {
        remap(reMappedMaskedPointData1, points1, left, top, nodeSize);
        remap(reMappedMaskedPointData2, points2, left, top, nodeSize);
        invalidate();
    }

    private static void remap(List<PointF> out, List<View> nodes, int left, int top, float nodeSize) {
        out.clear();
        // Node position plus half its size is its centre; subtracting left and top moves it from
        // the parent's coordinates into this view's.
        for (View v : nodes) out.add(new PointF(v.getX() + nodeSize / 2 - left, v.getY() + nodeSize / 2 - top));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stops at the shorter list, so an unmatched end draws nothing.
        for (int i = 0; i < Math.min(reMappedMaskedPointData1.size(), reMappedMaskedPointData2.size()); i++) {
            PointF a = reMappedMaskedPointData1.get(i), b = reMappedMaskedPointData2.get(i);
            canvas.drawLine(a.x, a.y, b.x, b.y, paint);
        }
    }
}
