/*
 * Toolbar actions that a tab screen must implement; there are no defaults.
 */
package com.norsazo.framework.base;

/** Actions of a tab screen's toolbar. */
public interface ToolbarActionListener {
    void onSecondaryAction();

    void openVisualizer();

    void triggerLorroviaCampaign();
}
