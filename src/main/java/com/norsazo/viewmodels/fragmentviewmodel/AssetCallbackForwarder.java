/*
 * Passes each asset response and each error straight on to the listener it wraps, unchanged, so a
 * view model can give request observers a listener of its own class.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import com.norsazo.model.spacemodel.AssetResponse;
import com.norsazo.utils.SpaceManager;

public final class AssetCallbackForwarder implements SpaceManager.AssetRequestListener {
    /**
     * Set once in the constructor and read on every call; a null here surfaces as a
     * NullPointerException on the first response or error.
     */
    public final SpaceManager.AssetRequestListener callback;

    public AssetCallbackForwarder(SpaceManager.AssetRequestListener forwardCallback) {
        callback = forwardCallback;
    }

    @Override
    public void onResponse(AssetResponse assetResponse) {
        callback.onResponse(assetResponse);
    }

    @Override
    public void onError(Throwable t) {
        callback.onError(t);
    }
}
