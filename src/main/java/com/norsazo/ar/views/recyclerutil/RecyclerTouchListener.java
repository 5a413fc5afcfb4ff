/*
 * Feeds touch events that land on an item to a GestureDetector. A tap fires onClick from
 * onInterceptTouchEvent, and a long press fires onLongClick from the detector's callback. Both
 * pass getChildAdapterPosition, which can be NO_POSITION for an item that is being removed.
 */
package com.norsazo.ar.views.recyclerutil;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Reports taps and long presses on a RecyclerView's items with their adapter position. */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    private final GestureDetector detector;
    private final ClickListener listener;

    public RecyclerTouchListener(Context context, RecyclerView recyclerView, ClickListener listener) {
        this.listener = listener;
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes detector.onTouchEvent report the finishing up event of a
                // tap, which is what triggers onClick.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // The long press looks up the item under the press itself, because it arrives from
                // the detector and not from onInterceptTouchEvent.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && listener != null) listener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // The detector sees only events over an item, because the null checks run first and
        // short-circuit the call.
        if (child != null && listener != null && detector.onTouchEvent(e)) listener.onClick(child, rv.getChildAdapterPosition(child));
        // Returning false never claims the gesture, so scrolling and the items' own touch handling
        // go on.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
