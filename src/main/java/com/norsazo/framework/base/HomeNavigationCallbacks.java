/*
 * Navigation requests that the home feed sends to its host; both must be implemented.
 */
package com.norsazo.framework.base;

/** Navigation asked for by the home feed. */
public interface HomeNavigationCallbacks {
    void closeMainMenu();

    void openWelcomeFragment();
}
