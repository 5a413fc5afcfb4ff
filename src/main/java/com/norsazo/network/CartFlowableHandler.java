// Retry rule of a cart request (the rule of CallbackDispatcher kind 4, which stays out of the build):
// retry after 200 ms on HTTP 409, at most five times; any other error is passed on.
package com.norsazo.network;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

import retrofit2.HttpException;

public final class CartFlowableHandler implements Function<Flowable<Throwable>, Publisher<?>> {
    /**
     * One counter for the handler's whole life: the five retries are shared by every 409 it sees,
     * not granted anew per error.
     */
    public final ConflictRetryHandler retries = new ConflictRetryHandler();

    @Override
    public Publisher<?> apply(Flowable<Throwable> errors) {
        // Has the shape of Flowable.retryWhen's handler. The counter rises only on a 409, before
        // the check: the fifth 409 makes it 5 and waits 200 ms, and the sixth makes it 6 and
        // re-emits the error.
        return errors.flatMap(error -> error instanceof HttpException && ((HttpException) error).code() == 409 && ++retries.retryCount <= 5
                ? Flowable.timer(200, TimeUnit.MILLISECONDS, Schedulers.computation()) : Flowable.error(error));
    }
}
