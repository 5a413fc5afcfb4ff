/*
 * Forwards an RxJava emission to a static handler on ArFragment or AllColorsForProducts, chosen by
 * index, along with a captured list and serializable value.
 */
package com.norsazo.ar.views.fragments;

import com.norsazo.framework.base.BaseFragment;
import com.norsazo.views.fragments.producttocolours.AllColorsForProducts;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ArDataConsumer implements Consumer {
    public final Serializable value;
    public final List list;
    public final BaseFragment fragment;
    // Selects which handler the result is forwarded to.
    public final int index;

    public ArDataConsumer(BaseFragment baseFragment, List list, Serializable serializable, int index) {
        this.index = index;
        fragment = baseFragment;
        this.list = list;
        value = serializable;
    }

    @Override
    public final void accept(Object obj) {
        switch (index) {
            case 0:
                // Index 0 needs an ArFragment, a String value and an Integer item; any other types
                // make these casts throw ClassCastException when the item arrives.
                ArFragment.onPositionResolved((ArFragment) this.fragment, this.list, (String) this.value, (Integer) obj);
                return;
            default:
                // Every other index expects an AllColorsForProducts fragment, an ArrayList for
                // both list and value, and a List item.
                AllColorsForProducts.onColorsLoaded((AllColorsForProducts) this.fragment, (ArrayList) this.list, (ArrayList) this.value, (List) obj);
                return;
        }
    }
}
