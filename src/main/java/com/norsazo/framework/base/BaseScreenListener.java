/*
 * Optional hooks for full screens opened over a tab; both defaults do nothing.
 */
package com.norsazo.framework.base;

/** Marks a full screen opened over a tab: it slides up and hides the cart and menu bar. */
public interface BaseScreenListener {
    default void onSaveColorRequested() {
    }

    default void onEmptyCallback() {
    }
}
