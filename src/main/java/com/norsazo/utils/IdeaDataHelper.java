/*
 * Holds IdeaListener, whose single onFailure method reports a failed idea data load.
 */
package com.norsazo.utils;

/** Callbacks of idea data loads. */
public final class IdeaDataHelper {
    private IdeaDataHelper() {
    }

    public interface IdeaListener {
        void onFailure();
    }
}
