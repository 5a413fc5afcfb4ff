/*
 * Passes each SpaceManager.SpaceCallback result straight through, success with its SpaceResponse
 * or the error, to the IdeaDeleteCallback given at construction. That callback is stored as a
 * SpaceCallback, and the class adds no logic of its own.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import com.norsazo.model.spacemodel.SpaceResponse;
import com.norsazo.utils.SpaceManager;
import com.norsazo.views.fragments.myideas.IdeaDeleteCallback;

public final class MyIdeasSpaceCallbackForwarder implements SpaceManager.SpaceCallback
{
    public final SpaceManager.SpaceCallback callback;

    public MyIdeasSpaceCallbackForwarder(final IdeaDeleteCallback callback) {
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
