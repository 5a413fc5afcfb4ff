/*
 * Reports a scanned colour that was already present as one answered, not-added entry of a scanner
 * batch; the emitted value itself is ignored.
 */
package com.norsazo.views.fragments.colours;

import io.reactivex.functions.Consumer;

/** A scanned colour was already in the idea's space (case 2: ColourScannerPlusFragment2). */
public final class ColourSaveConsumer implements Consumer<Object> {
    private final Object fragment;
    private final int caseId;

    public ColourSaveConsumer(Object fragment, String ideaName, int caseId) {
        this.fragment = fragment;
        this.caseId = caseId;
    }

    @Override
    public void accept(Object existing) {
        // Acts only when built with caseId 2, then passes caseId 1 so answered takes its
        // ColourScannerPlusFragment2 branch; position -1 counts the colour as not added.
        if (caseId == 2) com.norsazo.views.fragments.colourscannerplus.AddIdeaCompleteAction.answered(fragment, 1, -1, null);
    }
}
