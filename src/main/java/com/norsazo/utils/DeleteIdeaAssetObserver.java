/*
 * Observes the delete-idea-asset request. It logs an analytics success event before forwarding the
 * SpaceResponse, and on failure it logs HTTP errors with their status code and message before
 * forwarding the throwable to the SpaceResultCallback.
 */
package com.norsazo.utils;

import com.norsazo.model.spacemodel.SpaceResponse;
import com.norsazo.viewmodels.fragmentviewmodel.SpaceCallbackForwarder;

import app.tasks.dispatch.AnalyticsEvents;

import retrofit2.HttpException;

public final class DeleteIdeaAssetObserver extends io.reactivex.observers.DisposableSingleObserver<Object> {
    public final SpaceManager.SpaceResultCallback delegate;

    public DeleteIdeaAssetObserver(SpaceCallbackForwarder spaceCallbackForwarder) {
        this.delegate = spaceCallbackForwarder;
    }

    @Override
    public final void onSuccess(Object obj) {
        AnalyticsEvents.logEvent("delete_idea_asset_api_success");
        this.delegate.onSuccess((SpaceResponse) obj);
    }

    @Override
    public final void onError(Throwable th) {
        // Other throwables skip the analytics log but still reach the delegate.
        if (th instanceof HttpException) {
            HttpException httpException = (HttpException) th;
            AnalyticsEvents.logApiFailure(httpException.code(), "delete_idea_asset_api_failure", httpException.getMessage());
        }
        this.delegate.onError(th);
    }
}
