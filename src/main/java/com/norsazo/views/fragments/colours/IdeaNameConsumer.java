/*
 * Reports a scanned colour already in the idea's space as one not-added answer of the
 * ColourScannerPlusFragment batch; the emitted value is ignored.
 */
package com.norsazo.views.fragments.colours;

import io.reactivex.functions.Consumer;

/** A scanned colour was already in the idea's space (case 1: ColourScannerPlusFragment). */
public final class IdeaNameConsumer implements Consumer<Object> {
    private final Object fragment;
    private final int caseId;

    public IdeaNameConsumer(Object fragment, String ideaName, int caseId) {
        this.fragment = fragment;
        this.caseId = caseId;
    }

    @Override
    public void accept(Object existing) {
        // Acts only when built with caseId 1, then passes caseId 0, the branch of answered that
        // casts the target to ColourScannerPlusFragment; -1 marks not added.
        if (caseId == 1) com.norsazo.views.fragments.colourscannerplus.AddIdeaCompleteAction.answered(fragment, 0, -1, null);
    }
}
