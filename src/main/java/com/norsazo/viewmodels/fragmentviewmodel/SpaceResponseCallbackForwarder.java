/*
 * Passes each SpaceResponseCallback result, success with its SpaceResponse or the error, unchanged
 * to a SpaceCallback, so a SpaceCallback can be used where SpaceManager expects a
 * SpaceResponseCallback.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import com.norsazo.model.spacemodel.SpaceResponse;
import com.norsazo.utils.SpaceManager;

public final class SpaceResponseCallbackForwarder implements SpaceManager.SpaceResponseCallback
{
    public final SpaceManager.SpaceCallback callback;

    public SpaceResponseCallbackForwarder(final SpaceManager.SpaceCallback callback) {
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
