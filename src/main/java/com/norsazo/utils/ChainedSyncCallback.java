/*
 * Wraps a caller's sync callback and moves one idea's sync through stages. onSpacesReceived passes
 * the spaces and idea to SpaceSyncManager.syncSpaceColors, and onColorsSynced passes them to
 * syncSpaceProducts, each time with this object as the callback; onProductsSynced then counts as a
 * finish. The remaining array is a one-slot counter shared by reference with whoever created it.
 * Only the finish that reads zero notifies the wrapped callback and reloads the ideas. Failures
 * and loaded ideas close the progress display before they are forwarded.
 */
package com.norsazo.utils;

import android.app.Activity;

import com.norsazo.entity.myidea.MyIdeaCustomClass;
import com.norsazo.model.spacemodel.Spaces;

import java.util.List;

public final class ChainedSyncCallback implements SpaceSyncManager.SyncCallback {
    public final SpaceSyncManager.SyncCallback callback;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final MyIdeaCustomClass idea;
    public final int[] remaining;
    public final SpaceSyncManager syncManager;
    public final List<Spaces> spaces;

    public ChainedSyncCallback(SpaceSyncManager spaceSyncManager, SpaceSyncManager.SyncCallback syncCallback, int[] remaining, Activity activity, io.reactivex.disposables.CompositeDisposable compositeDisposable, List<Spaces> list, MyIdeaCustomClass myIdeaCustomClass) {
        this.syncManager = spaceSyncManager;
        this.callback = syncCallback;
        this.remaining = remaining;
        this.disposables = compositeDisposable;
        this.spaces = list;
        this.idea = myIdeaCustomClass;
    }

    @Override
    public final void onColorsSynced() {
        SpaceSyncManager.syncSpaceProducts(this.syncManager, this.spaces, this.idea, this.disposables, this);
    }

    @Override
    public final void onFailure() {
        this.syncManager.dismissProgress();
        this.callback.onFailure();
    }

    @Override
    public final void onProductsSynced() {
        onSyncFinished();
    }

    @Override
    public final void onSyncFinished() {
        // The counter is read before it is decremented, so the call that sees zero is the last
        // one. Example: a counter starting at 1 completes on the second finish. Every later finish
        // reads a negative value and does nothing more.
        if (this.remaining[0] == 0) {
            this.callback.onSyncFinished();
            // The reload is added to the composite, so disposing the composite cancels the
            // request. Its result reaches onIdeasLoaded below, which hides the progress.
            this.disposables.add(this.syncManager.loadIdeas(new SpaceSyncManager.IdeasCallback() {
                @Override
                public final void onFailure() {
                    ChainedSyncCallback.this.callback.onFailure();
                }

                @Override
                public final void onLoaded(List<MyIdeaCustomClass> list) {
                    ChainedSyncCallback.this.onIdeasLoaded(list);
                }
            }));
        }
        this.remaining[0]--;
    }

    @Override
    public final void onSpacesReceived() {
        SpaceSyncManager.syncSpaceColors(this.syncManager, this.spaces, this.idea, this.disposables, this);
    }

    @Override
    public final void onSyncError() {
        this.syncManager.dismissProgress();
        this.callback.onSyncError();
    }

    @Override
    public final void onIdeasLoaded(List<MyIdeaCustomClass> list) {
        this.syncManager.dismissProgress();
        this.callback.onIdeasLoaded(list);
    }
}
