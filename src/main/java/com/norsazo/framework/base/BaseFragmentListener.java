/*
 * Optional hooks for the home and checkout screens; every default is empty, so implementers
 * override only what they use.
 */
package com.norsazo.framework.base;

/** Hooks of the home and checkout screens. */
public interface BaseFragmentListener {
    default void openVisualizer() {
    }

    default void prepareActivity() {
    }

    default void trackPurchase() {
    }
}
