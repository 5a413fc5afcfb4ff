/*
 * Passes each SpaceUpdateCallback result, success with its SpaceResponse or the error, unchanged
 * to the SpacePickerView.SpaceResponseListener given at construction, which is held as a
 * SpaceUpdateCallback.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import com.norsazo.model.spacemodel.SpaceResponse;
import com.norsazo.utils.SpaceManager;
import com.norsazo.views.SpacePickerView;

public final class SpaceResponseListenerForwarder implements SpaceManager.SpaceUpdateCallback
{
    public final SpaceManager.SpaceUpdateCallback callback;

    public SpaceResponseListenerForwarder(final SpacePickerView.SpaceResponseListener callback) {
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
