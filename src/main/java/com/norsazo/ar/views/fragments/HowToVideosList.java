/*
 * Casts each emitted value to a List and passes it, with the stored fragment, to ArFragment's
 * companion; a value that is not a List throws ClassCastException.
 */
package com.norsazo.ar.views.fragments;

import java.util.List;

import io.reactivex.functions.Consumer;

/** Hands the visualizer's how-to video list to the AR screen. */
public final class HowToVideosList implements Consumer<Object> {
    private final ArFragment fragment;

    public HowToVideosList(ArFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object videos) {
        ArFragment.Companion.refPlayHowToVideos55(fragment, (List<?>) videos);
    }
}
