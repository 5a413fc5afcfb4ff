/*
 * Adapts a MyIdeasFragment to the space manager's idea listener: loaded ideas go to the fragment's
 * setIdeas, and errors go to its showSaveError.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import com.norsazo.entity.myidea.MyIdeaCustomClass;
import com.norsazo.utils.SpaceManager;
import com.norsazo.views.fragments.myideas.MyIdeasFragment;

import java.util.List;

public final class MyIdeasListenerAdapter implements SpaceManager.IdeaListener
{
    /**
     * Typed as the view-model callback but cast back to MyIdeasFragment on each call; the
     * constructor only accepts that fragment, so the casts hold.
     */
    public final IdeaViewModel.IdeaViewModelCallback listener;

    public MyIdeasListenerAdapter(final MyIdeasFragment listener) {
        this.listener = listener;
    }

    @Override
    public void onError() {
        ((MyIdeasFragment)listener).showSaveError();
    }

    @Override
    public void onIdeasLoaded(List<MyIdeaCustomClass> ideas) {
        ((MyIdeasFragment)this.listener).setIdeas(ideas);
    }
}
