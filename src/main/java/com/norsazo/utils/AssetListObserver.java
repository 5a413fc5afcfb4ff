/*
 * Adapts an RxJava single's outcome to a SpaceManager.AssetRequestListener. A success value is
 * cast to AssetResponse and passed on, and an error goes through unchanged.
 */
package com.norsazo.utils;

import com.norsazo.model.spacemodel.AssetResponse;
import com.norsazo.viewmodels.fragmentviewmodel.AssetErrorCallbackForwarder;

public final class AssetListObserver extends io.reactivex.observers.DisposableSingleObserver<Object> {
    public final SpaceManager.AssetRequestListener delegate;

    public AssetListObserver(AssetErrorCallbackForwarder assetErrorCallbackForwarder) {
        this.delegate = assetErrorCallbackForwarder;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast throws ClassCastException unless the single emits an AssetResponse.
        this.delegate.onSuccess((AssetResponse) obj);
    }

    @Override
    public final void onError(Throwable th) {
        this.delegate.onError(th);
    }
}
