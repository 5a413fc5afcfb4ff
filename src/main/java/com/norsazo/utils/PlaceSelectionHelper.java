/*
 * An animation listener that ignores start and repeat and calls the listener's onConfirm when the
 * animation ends.
 */
package com.norsazo.utils;

import android.view.animation.Animation;

/** Runs a step once an animation has finished (the pillar expand animation of the colour screens). */
public final class PlaceSelectionHelper implements Animation.AnimationListener {
    /** The step to run. */
    public interface PlaceSelectedListener {
        void onConfirm();
    }

    private final PlaceSelectedListener listener;

    public PlaceSelectionHelper(PlaceSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // This runs on every end callback, so attaching this listener to a second animation
        // confirms again.
        listener.onConfirm();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
