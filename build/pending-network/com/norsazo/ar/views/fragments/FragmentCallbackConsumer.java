// AuthRepository's log-in start step under its own name: SwitchingResultConsumer of the same kind
// (kind 1: the callback's onStarted).
package com.norsazo.ar.views.fragments;

import io.reactivex.functions.Consumer;

public final class FragmentCallbackConsumer implements Consumer<Object> {
    public final SwitchingResultConsumer consumer;

    public FragmentCallbackConsumer(Object target, int kind) {
        this.consumer = new SwitchingResultConsumer(target, kind);
    }

    @Override
    public void accept(Object value) {
        consumer.accept(value);
    }
}
