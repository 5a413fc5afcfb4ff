/*
 * Handles the result of the cloud request that fetches all spaces. On success it counts the event
 * and saves the response through the repository's space store. On error it logs HTTP failures with
 * their code, and a 404 starts creating the space instead.
 */
package com.norsazo.utils;

import com.norsazo.model.spacemodel.SpaceResponse;

import app.tasks.dispatch.AnalyticsEvents;
import retrofit2.HttpException;

public final class SpaceFetchObserver extends io.reactivex.observers.DisposableSingleObserver<Object>
{
  public final SpaceManager.SpaceFetchCallback presenter;

  public SpaceFetchObserver(SpaceRepository _presenter) {
    // The repository is stored under its callback type and cast back to SpaceRepository in both
    // handlers, so it must be a SpaceRepository.
    presenter = _presenter;
  }

  @Override
  public void onSuccess(Object value) {
    SpaceResponse spaceResp = (SpaceResponse) value;
    AnalyticsEvents.trackCountOnly("get_all_space_cloud_api_success");
    SpaceRepository repository = (SpaceRepository) presenter;
    io.reactivex.internal.observers.i_2 subscription =
            repository.spaceStore.e(new SpaceSaveTask(repository, spaceResp));
    // Each subscription goes into the repository's disposables so it can be disposed together with
    // the repository's other work.
    repository.disposables.add(subscription);
  }

  @Override
  public void onError(Throwable e) {
    boolean isException = false;
    if (e instanceof HttpException)
    {
      isException = true;
      HttpException exception = (HttpException)e;
      AnalyticsEvents.trackErrorEvent(exception.code(), "get_all_space_cloud_api_failure", exception.getMessage());
    }
    SpaceRepository repository = (SpaceRepository) presenter;
    io.reactivex.internal.observers.i_2 subscription;
    // A 404 creates the space; all other errors, HTTP or not, call spaceStore.i() and view.f().
    if (isException && ((HttpException)e).code() == 404) {
      subscription = repository.spaceStore.e(new SpaceCreateTask(repository));
      repository.disposables.add(subscription);
    } else {
      repository.spaceStore.i();
      repository.view.f();
    }
  }
}
