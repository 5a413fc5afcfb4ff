package com.norsazo.viewmodels.fragmentviewmodel;

import com.norsazo.model.InspirationModelWithColourList;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

// Shared implementation of several callbacks; apply() behaves according to the type given at construction.
public final class MultiPurposeAdapter implements Function {
    /**
     * Decides which branch apply() takes: 0 maps a count to a boolean, any other value maps an array.
     */
    public final int type;

    public MultiPurposeAdapter(int i) {
        this.type = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                // Type 0: a null or zero count gives false, and any other value gives true,
                // wrapped in a single-item Observable.
                boolean hasValue = false;
                Integer count = (Integer) obj;
                if (count != null && count.intValue() != 0) {
                    hasValue = true;
                }
                return io.reactivex.Observable.just(Boolean.valueOf(hasValue));
            default:
                // Type 1: every array element is cast to InspirationModelWithColourList, so an
                // element of any other type throws ClassCastException.
                Object[] items = (Object[]) obj;
                List itemList = new ArrayList();
                for (Object item : items) {
                    itemList.add((InspirationModelWithColourList) item);
                }
                return itemList;
        }
    }
}
