/*
 * Records a failed save as a not-added answer so the scanner batch can still reach its total and
 * show its result.
 */
package com.norsazo.views.fragments.colourscannerplus;

import io.reactivex.functions.Consumer;

/** Saving a scanned colour to the idea's space failed: it counts as not added (case 1 v2). */
public final class ExistingIdeaErrorConsumer implements Consumer<Throwable> {
    private final Object fragment;
    private final int caseId;

    public ExistingIdeaErrorConsumer(Object fragment, int ideaId, String spaceId, int caseId) {
        this.fragment = fragment;
        this.caseId = caseId;
    }

    @Override
    public void accept(Throwable error) {
        error.getMessage();
        // -1 counts as not added; caseId 1 leads answered to the ColourScannerPlusFragment2
        // branch, as any non-zero value would.
        AddIdeaCompleteAction.answered(fragment, caseId, -1, null);
    }
}
