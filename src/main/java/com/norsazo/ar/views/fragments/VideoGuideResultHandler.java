/*
 * Holds no state: each emitted value is cast to a List and passed straight to ArFragment's
 * companion, without a fragment instance.
 */
package com.norsazo.ar.views.fragments;

import java.util.List;

import io.reactivex.functions.Consumer;

/** Checks the visualizer's video guide list for the toolbar video icon. */
public final class VideoGuideResultHandler implements Consumer<Object> {
    public VideoGuideResultHandler(int kind) {
    }

    @Override
    public void accept(Object videos) {
        ArFragment.Companion.refShowOrHideHTVideoIconInToolbar48((List<?>) videos);
    }
}
