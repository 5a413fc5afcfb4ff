/*
 * Passes an RxJava single's SpaceResponse or error straight to a SpaceManager.SpaceCallback, taken
 * here as a SpaceCallbackImpl, with no logging or handling of its own.
 */
package com.norsazo.utils;

import com.norsazo.model.spacemodel.SpaceResponse;

public final class SpaceResponseErrorObserver extends io.reactivex.observers.DisposableSingleObserver<Object> {
    public final SpaceManager.SpaceCallback delegate;

    public SpaceResponseErrorObserver(SpaceManager.SpaceCallbackImpl spaceCallback) {
        this.delegate = spaceCallback;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.delegate.onSuccess((SpaceResponse) obj);
    }

    @Override
    public final void onError(Throwable th) {
        this.delegate.onError(th);
    }
}
