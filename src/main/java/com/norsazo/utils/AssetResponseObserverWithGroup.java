/*
 * Bridges an RxJava single to a SpaceManager.AssetListener built from an
 * AssetListCallbackForwarder. It casts the success value to AssetResponse and passes errors
 * through untouched.
 */
package com.norsazo.utils;

import com.norsazo.model.spacemodel.AssetResponse;
import com.norsazo.viewmodels.fragmentviewmodel.AssetListCallbackForwarder;

public final class AssetResponseObserverWithGroup extends io.reactivex.observers.DisposableSingleObserver<Object> {
    public final SpaceManager.AssetListener delegate;

    public AssetResponseObserverWithGroup(AssetListCallbackForwarder assetListCallbackForwarder) {
        this.delegate = assetListCallbackForwarder;
    }

    @Override
    public final void onSuccess(Object obj) {
        // A value of any other type fails here with ClassCastException before the listener sees
        // it.
        this.delegate.onSuccess((AssetResponse) obj);
    }

    @Override
    public final void onError(Throwable th) {
        this.delegate.onError(th);
    }
}
