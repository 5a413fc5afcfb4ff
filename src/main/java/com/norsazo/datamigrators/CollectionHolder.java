/*
 * Ignores the object it is applied to and emits the value captured at construction as a single
 * item, then completes. The kind argument is not kept.
 */
package com.norsazo.datamigrators;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/** Kind 1: after an idea was stored, emits that idea (now with its id). */
public final class CollectionHolder extends CapturingCallback implements Function<Object, Observable<Object>> {

    public CollectionHolder(int kind, Object target, Object value) {
        super(target, value);
    }

    @Override
    public Observable<Object> apply(Object stored) {
        return Observable.just(value);
    }
}
