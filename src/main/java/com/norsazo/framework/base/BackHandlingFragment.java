/*
 * Optional hook run before a host closes a screen on back; the default does nothing.
 */
package com.norsazo.framework.base;

/** A screen told before its host closes it on back. */
public interface BackHandlingFragment {
    default void onBeforeClose() {
    }
}
