/*
 * Relays an RxJava single's SpaceResponse or error to a SpaceManager.SpaceCallback. The callback
 * may come from a SpaceResponseCallbackForwarder or be any other SpaceCallback, and both
 * constructors just store it as the delegate.
 */
package com.norsazo.utils;

import com.norsazo.model.spacemodel.SpaceResponse;
import com.norsazo.viewmodels.fragmentviewmodel.SpaceResponseCallbackForwarder;

public final class SpaceResponseObserver extends io.reactivex.observers.DisposableSingleObserver<Object> {
    public final SpaceManager.SpaceCallback delegate;

    public SpaceResponseObserver(SpaceResponseCallbackForwarder spaceResponseCallbackForwarder) {
        this.delegate = spaceResponseCallbackForwarder;
    }

    /** For a callback that takes the response itself (MyIdeasFragment's sync of all spaces). */
    public SpaceResponseObserver(SpaceManager.SpaceCallback callback) {
        this.delegate = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast fails with ClassCastException unless the single emits a SpaceResponse.
        this.delegate.onSuccess((SpaceResponse) obj);
    }

    @Override
    public final void onError(Throwable th) {
        this.delegate.onError(th);
    }
}
