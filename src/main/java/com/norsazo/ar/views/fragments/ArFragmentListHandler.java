/*
 * An RxJava Consumer that passes an emitted List to the ArFragment handler for either saved or
 * recent colours. The caseId given at construction picks which one.
 */
package com.norsazo.ar.views.fragments;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ArFragmentListHandler implements Consumer {
    public final int caseId;
    public final ArFragment fragment;

    public ArFragmentListHandler(ArFragment arFragment, int i) {
        this.caseId = i;
        this.fragment = arFragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                ArFragment.onSavedColorsLoaded(this.fragment, (List) obj);
                return;
            // Every caseId except 0 is treated as the recent-colours stream, and the raw List cast
            // does not check element types.
            default:
                ArFragment.onRecentColorsLoaded(this.fragment, (List) obj);
                return;
        }
    }
}
