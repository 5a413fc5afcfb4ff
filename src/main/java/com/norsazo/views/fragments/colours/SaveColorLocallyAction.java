/*
 * An RxJava Action that holds an idea, a colour id and a collection id and, when run, passes them
 * to ColorDetailFragment.addColorToIdea.
 */
package com.norsazo.views.fragments.colours;

import com.norsazo.entity.myidea.MyIdeaName;

import io.reactivex.functions.Action;

/** The colour is not in the (local) idea yet: saves it there. */
public final class SaveColorLocallyAction implements Action {
    private final ColorDetailFragment fragment;
    private final MyIdeaName idea;
    private final String colorId, collectionId;

    public SaveColorLocallyAction(ColorDetailFragment fragment, MyIdeaName idea, String colorId, String collectionId) {
        this.fragment = fragment;
        this.idea = idea;
        this.colorId = colorId;
        this.collectionId = collectionId;
    }

    @Override
    public void run() {
        // The fourth argument is always null from this action.
        fragment.addColorToIdea(idea, colorId, collectionId, null);
    }
}
