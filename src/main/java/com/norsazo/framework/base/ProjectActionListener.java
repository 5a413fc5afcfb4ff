/*
 * A single required hook for screens that start a new project.
 */
package com.norsazo.framework.base;

/** A screen that starts a new project from the navigation button. */
public interface ProjectActionListener {
    void startProject();
}
