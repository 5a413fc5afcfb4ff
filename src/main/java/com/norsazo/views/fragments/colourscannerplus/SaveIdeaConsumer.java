/*
 * Treats any emission as the colour already being in the local idea and records it as a not-added
 * answer, passing the idea on so the final dialog names it.
 */
package com.norsazo.views.fragments.colourscannerplus;

import com.norsazo.entity.myidea.MyIdeaName;

import io.reactivex.functions.Consumer;

/** The colour was already in the local idea (case 0 v1, 1 v2 of the scanner screen). */
public final class SaveIdeaConsumer implements Consumer<Object> {
    private final Object fragment;
    private final MyIdeaName idea;
    private final int caseId;

    public SaveIdeaConsumer(Object fragment, MyIdeaName idea, int caseId) {
        this.fragment = fragment;
        this.idea = idea;
        this.caseId = caseId;
    }

    @Override
    public void accept(Object existing) {
        // -1 marks the colour as present; caseId 0 routes to ColourScannerPlusFragment, any other
        // value to ColourScannerPlusFragment2.
        AddIdeaCompleteAction.answered(fragment, caseId, -1, idea);
    }
}
