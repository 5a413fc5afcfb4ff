/*
 * A reactive flat-map step that wraps whatever value it receives in a one-item observable, so the
 * value passes downstream unchanged.
 */
package com.adyen.checkout.mbway;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/** App step R8 parked in this package (nothing of the payment library): kind 2 hands the home items, in their sequence, on to the home screen. */
public final class f_2 implements Function<Object, ObservableSource<Object>> {
    private final int kind;

    public f_2(int kind, Object viewModel, Object source) {
        this.kind = kind;
    }

    @Override
    public ObservableSource<Object> apply(Object items) {
        // Emits the items once, then completes.
        return Observable.just(items);
    }
}
