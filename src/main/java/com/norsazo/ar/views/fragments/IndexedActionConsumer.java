/*
 * Whatever the kind, accept casts target to StoreClickListener and replaces its subFilters with
 * the emitted list, unchecked; a target of any other type throws ClassCastException.
 */
package com.norsazo.ar.views.fragments;

import com.norsazo.views.fragments.stores.StoreClickListener;
import io.reactivex.functions.Consumer;
import java.util.List;

/** Result handler picked by kind; kind 15: the store sub-filters loaded for the store filter page are kept on it. */
public final class IndexedActionConsumer implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public IndexedActionConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        ((StoreClickListener) target).subFilters = (List) value;
    }
}
