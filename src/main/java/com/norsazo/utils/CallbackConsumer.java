// AuthRepository's callback step (kind 0: profile request starts, 1: password-reset request failed);
// the work is the app's ConsumerDispatcher2 of the same kind.
package com.norsazo.utils;

import io.reactivex.functions.Consumer;

public final class CallbackConsumer implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public CallbackConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) throws Exception {
        // A fresh ConsumerDispatcher2 is built for every value, with this consumer's target and
        // kind. Any exception it throws propagates out of accept.
        new ConsumerDispatcher2(target, kind).accept(value);
    }
}
