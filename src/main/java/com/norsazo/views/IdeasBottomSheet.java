/*
 * A holder only: the private constructor prevents instances, and the empty interface inherits
 * every method of MyIdeaBottomSheet's listener.
 */
package com.norsazo.views;

/** The idea picker sheet (MyIdeaBottomSheet) under the name some screens use for its listener. */
public final class IdeasBottomSheet {
    public interface IdeaSheetListener extends MyIdeaBottomSheet.IdeaSheetListener {
    }

    private IdeasBottomSheet() {
    }
}
