/*
 * An RxJava Consumer that hands each emitted value to a static ArFragment handler. The caseId
 * fixed at construction decides both the handler and the cast applied to the value.
 */
package com.norsazo.ar.views.fragments;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ArFragmentConsumer implements Consumer {
    public final int caseId;
    public final ArFragment fragment;

    public ArFragmentConsumer(ArFragment arFragment, int i) {
        this.caseId = i;
        this.fragment = arFragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                ArFragment.onColorsFetched(this.fragment, (List) obj);
                return;
            // Every caseId except 0 casts the value to Long, so a non-Long emission on such a
            // stream throws ClassCastException.
            default:
                ArFragment.onTimerTick(this.fragment, (Long) obj);
                return;
        }
    }
}
