/*
 * Forwards the delete-idea-name request's SpaceResponse or error to a SpaceResultCallback built
 * from MyIdeasSpaceCallbackForwarder. Success is not logged, and only failures that are retrofit
 * HttpExceptions get an analytics record with status code and message.
 */
package com.norsazo.utils;

import com.norsazo.model.spacemodel.SpaceResponse;
import com.norsazo.viewmodels.fragmentviewmodel.MyIdeasSpaceCallbackForwarder;

import app.tasks.dispatch.AnalyticsEvents;

import retrofit2.HttpException;

public final class DeleteIdeaNameObserver extends io.reactivex.observers.DisposableSingleObserver<Object> {
    public final SpaceManager.SpaceResultCallback delegate;

    public DeleteIdeaNameObserver(MyIdeasSpaceCallbackForwarder myIdeasSpaceCallbackForwarder) {
        this.delegate = myIdeasSpaceCallbackForwarder;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.delegate.onSuccess((SpaceResponse) obj);
    }

    @Override
    public final void onError(Throwable th) {
        if (th instanceof HttpException) {
            HttpException httpException = (HttpException) th;
            AnalyticsEvents.logApiFailure(httpException.code(), "delete_idea_name_api_failure", httpException.getMessage());
        }
        // The delegate hears of every error, logged or not, after any logging.
        this.delegate.onError(th);
    }
}
