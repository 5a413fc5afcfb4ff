/*
 * Casts each emitted value to a List and passes it to AppUtils.isCollectionEmpty; a value that is
 * not a List throws ClassCastException.
 */
package com.norsazo.ar.views.fragments;

import com.norsazo.utils.AppUtils;

import java.util.List;

import io.reactivex.functions.Consumer;

/** The camera screen's video guide look-up result; like the AR screen's, it only checks the list. */
public final class VideoGuideConsumer implements Consumer<Object> {
    public final int kind;

    public VideoGuideConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object videos) {
        AppUtils.isCollectionEmpty((List<?>) videos);
    }
}
