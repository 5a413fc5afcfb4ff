/*
 * Forwards an RxJava single's result to a SpaceManager.AssetRequestListener, here built from an
 * AssetCallbackForwarder. The success value goes on as an AssetResponse, and the error goes on as
 * it is.
 */
package com.norsazo.utils;

import com.norsazo.model.spacemodel.AssetResponse;
import com.norsazo.viewmodels.fragmentviewmodel.AssetCallbackForwarder;

public final class AssetResponseObserver extends io.reactivex.observers.DisposableSingleObserver<Object> {
    public final SpaceManager.AssetRequestListener delegate;

    public AssetResponseObserver(AssetCallbackForwarder assetCallbackForwarder) {
        this.delegate = assetCallbackForwarder;
    }

    @Override
    public final void onSuccess(Object obj) {
        // By the single's contract, a subscription gets either this call or onError, once.
        this.delegate.onSuccess((AssetResponse) obj);
    }

    @Override
    public final void onError(Throwable th) {
        this.delegate.onError(th);
    }
}
