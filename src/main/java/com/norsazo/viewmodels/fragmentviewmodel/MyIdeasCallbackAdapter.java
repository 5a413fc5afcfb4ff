/*
 * Relays SpaceManager sync events to a My Ideas view. Save and delete failures both show the save
 * error, and loaded ideas are handed to setIdeas. Those three calls cast view to MyIdeasFragment,
 * so any other IdeaViewModelCallback throws ClassCastException there. Started, updated and
 * cancelled only touch view, and finished does nothing.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import com.norsazo.entity.myidea.MyIdeaCustomClass;
import com.norsazo.utils.SpaceManager;
import com.norsazo.views.fragments.myideas.MyIdeasFragment;

import java.util.List;

public final class MyIdeasCallbackAdapter implements SpaceManager.SyncCallback
{
    public final IdeaViewModel.IdeaViewModelCallback view;

    public MyIdeasCallbackAdapter(final IdeaViewModel.IdeaViewModelCallback view) {
        this.view = view;
    }

    @Override
    public final void onSyncStarted() {
        this.view.getClass();
    }

    @Override
    public final void onSaveFailed() {
        ((MyIdeasFragment) this.view).showSaveError();
    }

    @Override
    public final void onSyncUpdated() {
        this.view.getClass();
    }

    @Override
    public final void onSyncFinished() {
    }

    @Override
    public final void onSyncCancelled() {
        this.view.getClass();
    }

    @Override
    public final void onDeleteFailed() {
        ((MyIdeasFragment) this.view).showSaveError();
    }

    @Override
    public final void onIdeasLoaded(final List<MyIdeaCustomClass> list) {
        ((MyIdeasFragment) this.view).setIdeas(list);
    }
}
