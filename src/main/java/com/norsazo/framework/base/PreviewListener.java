/*
 * The two event hooks forward by default to showResultsOrPreview and openVisualize, which are
 * empty, so overriding either member of a pair changes what happens.
 */
package com.norsazo.framework.base;

/** A screen with a preview that the top bar and the host back stack drive. */
public interface PreviewListener {
    default void onPreviewShown() {
        showResultsOrPreview();
    }

    default void onProjectStarted() {
        openVisualize();
    }

    default void showResultsOrPreview() {
    }

    default void openVisualize() {
    }
}
