/*
 * Turns a failed space save into a not-added answer, so the batch still reaches its total and
 * shows a result.
 */
package com.norsazo.views.fragments.colourscannerplus;

import io.reactivex.functions.Consumer;

/** Saving a scanned colour to the idea's space failed: it counts as not added (case 0 v1). */
public final class AddIdeaInSpaceErrorHandler implements Consumer<Throwable> {
    private final Object fragment;
    private final int caseId;

    public AddIdeaInSpaceErrorHandler(Object fragment, int ideaId, String spaceId, int caseId) {
        this.fragment = fragment;
        this.caseId = caseId;
    }

    @Override
    public void accept(Throwable error) {
        error.getMessage();
        // caseId is passed through unchanged and picks the fragment branch of answered; ideaId and
        // spaceId are not stored.
        AddIdeaCompleteAction.answered(fragment, caseId, -1, null);
    }
}
