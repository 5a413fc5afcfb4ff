/*
 * Optional hooks for the store finder; both defaults do nothing.
 */
package com.norsazo.framework.base;

/** Hooks of the store finder. */
public interface FragmentCallbacks {
    default void trackSearchScreen() {
    }

    default void onRetry() {
    }
}
