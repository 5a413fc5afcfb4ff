/*
 * Holds the DialogCallback interface, whose confirm and cancel methods default to doing nothing.
 */
package com.norsazo.utils;

/** Callbacks of the app's confirm/cancel dialogs. */
public final class DialogUtils {
    private DialogUtils() {
    }

    public interface DialogCallback {
        default void onConfirm() {
        }

        default void onCancel() {
        }
    }
}
