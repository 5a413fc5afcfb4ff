// AuthRepository's log-in start step (SwitchingResultConsumer kind 1): the callback's onStarted.
package com.norsazo.ar.views.fragments;

import com.norsazo.utils.AuthRepository;

import io.reactivex.functions.Consumer;

public final class FragmentCallbackConsumer implements Consumer<Object> {
    /**
     * Must be non-null, because accept calls it without a check.
     */
    public final AuthRepository.ProgressListener listener;

    public FragmentCallbackConsumer(AuthRepository.ProgressListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void accept(Object value) {
        // Every emitted value, whatever it is, triggers one onStarted call; the value itself is
        // never read.
        listener.onStarted();
    }
}
