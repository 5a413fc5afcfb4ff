/*
 * Asset listener that forwards both outcomes unchanged to the wrapped listener and adds no work of
 * its own. The wrapped listener is called on whatever thread SpaceManager uses for these
 * callbacks.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import com.norsazo.model.spacemodel.AssetResponse;
import com.norsazo.utils.SpaceManager;

/** Passes an added asset or the error straight through to the wrapped asset listener. */
public final class AssetListCallbackForwarder implements SpaceManager.AssetListener {
    public final SpaceManager.AssetListener callback;

    public AssetListCallbackForwarder(SpaceManager.AssetListener callback) {
        this.callback = callback;
    }

    @Override
    public void onAssetLoaded(AssetResponse response) {
        callback.onAssetLoaded(response);
    }

    @Override
    public void onError(Throwable t) {
        callback.onError(t);
    }
}
