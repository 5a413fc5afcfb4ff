// Hands the ideas list read by SpaceManager.loadIdeas (or its failure) to a sync callback.
package com.norsazo.utils;

import com.norsazo.entity.myidea.MyIdeaCustomClass;

import java.util.List;

/**
 * Overriding onIdeasLoaded and onError ends IdeaListener's default loops. onLoaded then reaches
 * the callback's onIdeasLoaded, and onEmptyState, onDismiss and onFailure reach its onFailure.
 */
public final class SpaceCallbackWrapper implements SpaceManager.IdeaListener {
    public final SpaceManager.ViewModelCallback callback;

    public SpaceCallbackWrapper(SpaceManager.ViewModelCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onIdeasLoaded(List<MyIdeaCustomClass> ideas) {
        callback.onIdeasLoaded(ideas);
    }

    @Override
    public void onError() {
        callback.onFailure();
    }
}
