/*
 * Each error received has its stack trace printed to standard error, and no other state changes.
 */
package com.norsazo.ar.views.fragments;

import io.reactivex.functions.Consumer;

/** Error handler of a subscription: prints the error and lets the stream end. */
public final class ErrorPrintConsumer implements Consumer<Throwable> {
    public final int kind;

    public ErrorPrintConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        error.printStackTrace();
    }
}
