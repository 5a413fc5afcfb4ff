// AuthRepository's registration start step under its own name: FragmentResultConsumer2 of the same
// kind (kind 2: the form is locked and its spinner shown).
package com.norsazo.ar.views.fragments;

import io.reactivex.functions.Consumer;

public final class FragmentEventConsumer implements Consumer<Object> {
    public final FragmentResultConsumer2 consumer;

    public FragmentEventConsumer(Object target, int kind) {
        // Builds its own FragmentResultConsumer2 from the same target and kind, so all behaviour
        // comes from that consumer.
        this.consumer = new FragmentResultConsumer2(target, kind);
    }

    @Override
    public void accept(Object value) {
        // Each value is passed on unchanged, and anything the inner consumer throws reaches the
        // caller.
        consumer.accept(value);
    }
}
