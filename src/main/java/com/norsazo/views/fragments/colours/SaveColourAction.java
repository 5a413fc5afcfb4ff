/*
 * When run, adds the colour named by variantCode to the given idea through
 * ColourOfTheYearFragment.addColourToIdeaWithTracking, together with the collection id.
 */
package com.norsazo.views.fragments.colours;

import com.norsazo.entity.myidea.MyIdeaName;

import io.reactivex.functions.Action;

/** The colour is not in the (local) idea yet: saves it there. */
public final class SaveColourAction implements Action {
    private final ColourOfTheYearFragment fragment;
    private final MyIdeaName idea;
    private final String variantCode, collectionId;

    public SaveColourAction(ColourOfTheYearFragment fragment, MyIdeaName idea, String variantCode, String collectionId) {
        this.fragment = fragment;
        this.idea = idea;
        this.variantCode = variantCode;
        this.collectionId = collectionId;
    }

    @Override
    public void run() {
        // Unlike the detail screen's action, the colour is identified by its variant code here,
        // and the last argument is always null.
        fragment.addColourToIdeaWithTracking(idea, variantCode, collectionId, null);
    }
}
