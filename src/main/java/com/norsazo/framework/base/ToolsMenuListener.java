/*
 * Actions from the colour tools menu, all required, with no defaults.
 */
package com.norsazo.framework.base;

/** Actions of the colour tools menu. */
public interface ToolsMenuListener {
    void openVisualizer();

    void hideSearch();
}
