/*
 * Casts each emitted value to a List and passes it, with the held fragment, to ArFragment's
 * companion; a value that is not a List throws ClassCastException.
 */
package com.norsazo.ar.views.fragments;

import java.util.List;

import io.reactivex.functions.Consumer;

/** Hands the loaded ideas to the AR screen, which offers them in the idea sheet. */
public final class MyIdeasResultHandler implements Consumer<Object> {
    private final ArFragment fragment;

    public MyIdeasResultHandler(ArFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object ideas) {
        ArFragment.Companion.refShowIdeaProjectBottomSheet49(fragment, (List<?>) ideas);
    }
}
