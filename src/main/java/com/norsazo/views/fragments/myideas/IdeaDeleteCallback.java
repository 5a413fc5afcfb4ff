/*
 * Reacts to the server's reply to a request that deletes an idea's space. A non-null response logs
 * two analytics events carrying the space id and idea name. It then runs a repository task on the
 * io scheduler and passes the result, on the main thread, to a consumer bound to the fragment and
 * the idea. The subscription is added to the fragment's composite disposable, so the fragment's
 * onStop or setIdeas can cancel it. A failed call shows an error dialog with the fragment's error
 * message instead.
 */
package com.norsazo.views.fragments.myideas;

import android.os.Bundle;

import app.tasks.dispatch.AnalyticsEvents;

import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.ar.views.fragments.ActionResultConsumer;
import com.norsazo.entity.myidea.MyIdeaCustomClass;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.model.spacemodel.SpaceResponse;
import com.norsazo.persistance.repository.RepositoryTask;
import com.norsazo.utils.NetworkUtils;
import com.norsazo.utils.SpaceManager;
import com.norsazo.viewmodels.fragmentviewmodel.IdeaViewModel;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;

/**
 * Removes the idea locally once the server has deleted it from its space.
 */
public final class IdeaDeleteCallback implements SpaceManager.SpaceResponseCallback {

    public final MyIdeasFragment fragment;
    public final MyIdeaCustomClass idea;

    /**
     * Keeps the fragment and the idea being deleted until the reply arrives. The idea must still
     * have its name object then, because both branches read it.
     */
    public IdeaDeleteCallback(final MyIdeasFragment fragment, final MyIdeaCustomClass idea) {
        this.fragment = fragment;
        this.idea = idea;
    }

    @Override
    public void onDeleteResponse(final SpaceResponse response) {

        // A null response does nothing: no analytics, no local removal and no error dialog.
        if (response != null) {
            AnalyticsEvents.logMessage("delete_idea_name_api_success");
            String space_id = this.idea.getMyIdeaName().getSpaceId();
            String name = this.idea.getMyIdeaName().getIdeaName();
            Bundle bundle = new Bundle();
            bundle.putInt("count", 1);
            bundle.putString("space_id", space_id);
            bundle.putString("name", name);
            AnalyticsTracker.getInstance().logEvent(bundle, "delete_idea_name_api");
            MyIdeasFragment ideasFragment = this.fragment;
            MyIdeaCustomClass deletedIdea = this.idea;
            IdeaViewModel viewModel = ideasFragment.viewModel;
            MyIdeaName myIdeaName = deletedIdea.getMyIdeaName();
            // The repository work runs off the main thread. Its result is observed on the main
            // thread so the consumer can touch the fragment's views.
            RepositoryTask task = new RepositoryTask(3, viewModel, myIdeaName);
            io.reactivex.Observable observable = io.reactivex.Observable.fromCallable(task).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            ActionResultConsumer consumer = new ActionResultConsumer(ideasFragment, deletedIdea, 4);
            io.reactivex.functions.Consumer errorConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
            io.reactivex.functions.Action completeAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
            io.reactivex.disposables.Disposable disposable = observable.doOnNext(consumer).doOnError(errorConsumer).doOnComplete(completeAction).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
            // If the fragment stops or reloads its ideas before the task emits, clearing this
            // composite drops the result and the consumer never runs.
            ideasFragment.disposables.add(disposable);
        }
    }

    @Override
    public void onError(final Throwable e) {
        // errorMessage is only set in onViewCreated. requireContext throws if the fragment is
        // detached when the error arrives.
        NetworkUtils.showErrorDialog(this.fragment.requireContext(), this.fragment.errorMessage, false);
    }
}
