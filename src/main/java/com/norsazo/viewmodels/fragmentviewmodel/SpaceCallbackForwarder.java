/*
 * Passes each SpaceCallback result, success with its SpaceResponse or the error, unchanged to a
 * SpaceUpdateCallback, so an update listener can be used where SpaceManager expects a
 * SpaceCallback.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import com.norsazo.model.spacemodel.SpaceResponse;
import com.norsazo.utils.SpaceManager;

public final class SpaceCallbackForwarder implements SpaceManager.SpaceCallback
{
    public final SpaceManager.SpaceUpdateCallback callback;

    public SpaceCallbackForwarder(final SpaceManager.SpaceUpdateCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(final SpaceResponse spaceResponse) {
        this.callback.onSuccess(spaceResponse);
    }

    @Override
    public final void onError(final Throwable t) {
        this.callback.onError(t);
    }
}
