// Retry rule of a cart request: each failure goes through CallbackDispatcher kind 4 (retry after
// 200 ms on HTTP 409, at most five times; any other error is passed on).
package com.norsazo.network;

import app.consent.vendors.CallbackDispatcher;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

public final class CartFlowableHandler implements Function<Flowable<Throwable>, Publisher<?>> {
    public final ConflictRetryHandler retries = new ConflictRetryHandler();

    @Override
    public Publisher<?> apply(Flowable<Throwable> errors) {
        return errors.flatMap((Function) new CallbackDispatcher(retries, 4));
    }
}
