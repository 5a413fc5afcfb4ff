/*
 * Counts the answers of a batch of scanned-colour saves on one of two scanner fragments and shows
 * one result once every selected colour has answered. The success, duplicate and error handlers in
 * this package all funnel into the static answered method, which mutates the fragment's counters
 * and lists; counts left over from an earlier batch would make the total arrive early.
 */
package com.norsazo.views.fragments.colourscannerplus;

import com.norsazo.entity.myidea.MyIdeaName;

import io.reactivex.functions.Action;

/**
 * A scanned colour was added to the idea (case 0 ColourScannerPlusFragment, 1 ColourScannerPlusFragment2).
 * When every colour of the batch is answered, the user sees "added" or, if none was new, "already in the idea".
 */
public final class AddIdeaCompleteAction implements Action {
    private final Object fragment;
    private final int position;
    private final int caseId;

    public AddIdeaCompleteAction(Object fragment, int position, int caseId) {
        this.fragment = fragment;
        this.position = position;
        this.caseId = caseId;
    }

    @Override
    public void run() {
        // Always reports a success at its position with no idea, so the toast falls back to the
        // fragment's ideaName.
        answered(fragment, caseId, position, null);
    }

    /** Counts one answer of the batch; position < 0 means the colour was already in the idea. */
    public static void answered(Object target, int caseId, int position, MyIdeaName idea) {
        // caseId 0 selects ColourScannerPlusFragment; every other value is treated as
        // ColourScannerPlusFragment2, and a target of the wrong type throws ClassCastException.
        if (caseId == 0) {
            ColourScannerPlusFragment f = (ColourScannerPlusFragment) target;
            if (position >= 0) {
                f.pendingAddCount++;
                f.addedColours.add(f.colours.get(position));
            } else {
                f.pendingRemoveCount++;
            }
            // Finishes only when adds plus non-adds reach colours.size(): with 3 colours, 2 added
            // and 1 duplicate make 3 and the result shows; any fewer returns early.
            if (f.pendingAddCount + f.pendingRemoveCount < f.colours.size()) return;
            // One new colour is enough for the added toast; the dialog appears only when every
            // answer was a duplicate or a failure.
            if (f.pendingAddCount > 0) f.showIdeaAddedToast(idea != null ? idea : named(f.ideaName));
            else f.showDuplicateIdeaDialog(idea != null ? idea.getIdeaName() : f.ideaName);
        } else {
            ColourScannerPlusFragment2 f = (ColourScannerPlusFragment2) target;
            // This branch counts every answer, added or not, in completedRequests and records only
            // the added colours.
            f.completedRequests++;
            if (position >= 0) f.savedColors.add(f.selectedColors.get(position));
            if (f.completedRequests < f.selectedColors.size()) return;
            if (!f.savedColors.isEmpty()) f.showIdeaAddedToast(idea != null ? idea : named(f.ideaName));
            else f.showIdeaExistsDialog(idea != null ? idea.getIdeaName() : f.ideaName);
        }
    }

    /**
     * Wraps a bare name in a MyIdeaName so the toast has an idea object when callers pass null.
     */
    private static MyIdeaName named(String ideaName) {
        MyIdeaName idea = new MyIdeaName();
        idea.setIdeaName(ideaName);
        return idea;
    }
}
