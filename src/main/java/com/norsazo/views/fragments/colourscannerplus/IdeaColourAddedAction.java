/*
 * When run, reports a successful local save at the given position and passes the idea on, so the
 * result toast uses it instead of a name-only idea.
 */
package com.norsazo.views.fragments.colourscannerplus;

import com.norsazo.entity.myidea.MyIdeaName;

import io.reactivex.functions.Action;

/** A scanned colour was saved to a local idea (case 0 v1, 1 v2 of the scanner screen). */
public final class IdeaColourAddedAction implements Action {
    private final Object fragment;
    private final MyIdeaName idea;
    private final int position;
    private final int caseId;

    public IdeaColourAddedAction(Object fragment, MyIdeaName idea, String uid, String collectionId, int position, int caseId) {
        this.fragment = fragment;
        this.idea = idea;
        this.position = position;
        this.caseId = caseId;
    }

    @Override
    public void run() {
        // position must index the fragment's colour list; a negative value would be counted as
        // already present instead.
        AddIdeaCompleteAction.answered(fragment, caseId, position, idea);
    }
}
