/*
 * An RxJava Consumer that delivers an emitted List to either the colour-list or the product-list
 * handler of ArFragment. The caseId set when the consumer is built chooses the handler.
 */
package com.norsazo.ar.views.fragments;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ArFragmentListConsumer implements Consumer {
    public final int caseId;
    public final ArFragment fragment;

    public ArFragmentListConsumer(ArFragment arFragment, int i) {
        this.caseId = i;
        this.fragment = arFragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                ArFragment.onColorListUpdated(this.fragment, (List) obj);
                return;
            // Any caseId other than 0 takes this branch, and the List cast is unchecked, so
            // element types are not verified here.
            default:
                ArFragment.onProductListUpdated(this.fragment, (List) obj);
                return;
        }
    }
}
