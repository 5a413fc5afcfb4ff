package com.norsazo.ar.views.fragments;

import com.norsazo.ar.views.recyclerutil.RecyclerTouchListener;

/** A specialized action that is executed when a given item is clicked. */
public final class ClickRunnable implements Runnable {
    // injected state
    public final RecyclerTouchListener.ClickListener listener;
    public final int position;

    // unchanging state
    public final int kind;

    /**
     * The position is fixed when the runnable is built, so it must be the clicked item's position
     * at that moment.
     */
    public ClickRunnable(final RecyclerTouchListener.ClickListener listener, final int position, final int kind) {
        this.kind = kind;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void run() {
        // Kind 0 needs an ArFragment$7$2 listener; any other kind needs a CameraFragment$15$2, or
        // the cast fails.
        switch (this.kind) {
        }
    }
}
