/*
 * Draws a step progress bar as two stacked rows: an Indicator canvas that paints one icon per step
 * with connecting lines, and a row of titles below it. The Indicator draws from its own list, set
 * through setStepNum, while the titles are built from stepItems. Callers therefore give both the
 * same steps and then call setStepViewCompletingPosition. Both rows split the width evenly by step
 * count, which keeps each title under its icon.
 */
package com.norsazo.framework.stepprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norsazo.entity.StepProgressItem;

import java.util.ArrayList;
import java.util.List;

/** The checkout progress bar: one icon per step joined by lines, with the step titles below. */
public class HorizontalStepView extends LinearLayout {
    /**
     * Read only when the titles are rebuilt, so later edits show after the next
     * setStepViewCompletingPosition call.
     */
    public List<StepProgressItem> stepItems = new ArrayList<>();
    public int textSize = 14;
    public final Indicator indicator;
    /**
     * Same object as indicator; both names refer to the one view added in the constructor.
     */
    public final Indicator stepIndicator;
    private final LinearLayout titles;

    public HorizontalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        indicator = stepIndicator = new Indicator(context);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (32 * getResources().getDisplayMetrics().density)));
        titles = new LinearLayout(context);
        addView(titles, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Steps before the position count as completed; the titles are laid out again. */
    public void setStepViewCompletingPosition(int position) {
        // Only the connector colours depend on this position; each icon is chosen by its step's
        // status.
        indicator.completingPosition = position;
        indicator.invalidate();
        // Titles are rebuilt from scratch, so repeated calls never add duplicate rows.
        titles.removeAllViews();
        for (StepProgressItem item : stepItems) {
            TextView title = new TextView(getContext());
            title.setText(item.getTitle());
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            title.setAlpha(item.getStatus() < 0 ? 0.5f : 1f);
            // Zero width with weight 1 gives each title an equal share, which matches the
            // Indicator's slot width.
            titles.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** Draws the step icons: reached steps (status 0 or 1) with the current icon, the others with the default one. */
    public static class Indicator extends View {
        private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        private List<StepProgressItem> steps = new ArrayList<>();
        /**
         * These are resolved colours, not resource ids; they stay 0, fully transparent, until set.
         */
        private int completedLineColor;
        private int unCompletedLineColor;
        private Drawable defaultIcon;
        private Drawable currentIcon;
        int completingPosition;

        Indicator(Context context) {
            super(context);
            line.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        }

        public void setStepNum(List<StepProgressItem> steps) {
            this.steps = steps;
            invalidate();
        }

        public void setCompletedLineColor(int colorRes) {
            // Takes effect on the next draw, because this setter does not invalidate.
            completedLineColor = ContextCompat.getColor(getContext(), colorRes);
        }

        public void setUnCompletedLineColor(int colorRes) {
            unCompletedLineColor = ContextCompat.getColor(getContext(), colorRes);
        }

        public void setDefaultIcon(Drawable icon) {
            defaultIcon = icon;
        }

        public void setCurrentIcon(Drawable icon) {
            currentIcon = icon;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int count = steps.size();
            // Returning early avoids dividing the width by zero.
            if (count == 0) return;
            float slot = getWidth() / (float) count;
            int cy = getHeight() / 2;
            // Example: width 400 px, 4 steps and height 96 px give slot 100, cy 48, radius 32, and
            // icon centres at 50, 150, 250 and 350.
            int radius = getHeight() / 3;
            for (int i = 0; i < count - 1; i++) {
                // Segment i joins steps i and i+1; with completingPosition 2, segments 0 and 1 use
                // the completed colour.
                line.setColor(i < completingPosition ? completedLineColor : unCompletedLineColor);
                // Each segment spans from one icon's edge to the next, 82 to 118 px for segment 0
                // in the example.
                canvas.drawLine(slot * (i + 0.5f) + radius, cy, slot * (i + 1.5f) - radius, cy, line);
            }
            for (int i = 0; i < count; i++) {
                Drawable icon = steps.get(i).getStatus() >= 0 ? currentIcon : defaultIcon;
                if (icon == null) continue;
                int cx = (int) (slot * (i + 0.5f));
                icon.setBounds(cx - radius, cy - radius, cx + radius, cy + radius);
                icon.draw(canvas);
            }
        }
    }
}
