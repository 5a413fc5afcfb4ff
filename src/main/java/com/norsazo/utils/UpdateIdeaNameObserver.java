/*
 * Sends the result of the update-idea-name request on to a callback. Success counts an analytics
 * event and passes the response through.
 */
package com.norsazo.utils;

import com.norsazo.model.spacemodel.SpaceResponse;
import com.norsazo.viewmodels.fragmentviewmodel.SpaceResponseCallbackForwarder;

import app.tasks.dispatch.AnalyticsEvents;
import retrofit2.HttpException;

public final class UpdateIdeaNameObserver extends io.reactivex.observers.DisposableSingleObserver<Object>
{
  public final SpaceManager.SpaceResponseCallback callback;

  public UpdateIdeaNameObserver(SpaceResponseCallbackForwarder _view) {
    callback = _view;
  }

  @Override
  public void onSuccess(Object value) {
    SpaceResponse spaceResp = (SpaceResponse) value;
    AnalyticsEvents.trackCountOnly("update_idea_name_space_api_success");
    callback.onResponse(spaceResp);
  }

  @Override
  public void onError(Throwable e) {
    // Only HTTP errors are logged with their code and message. Every error, HTTP or not, still
    // reaches callback.onError.
    if (e instanceof HttpException)
    {
      HttpException exception = (HttpException)e;
      AnalyticsEvents.trackErrorEvent(exception.code(), "update_idea_name_space_api_failure", exception.getMessage());
    }
    callback.onError(e);
  }
}
