/*
 * One required callback for a screen returning to the top of its host's back stack.
 */
package com.norsazo.framework.base;

/** A screen told when it comes back to the top of its host's back stack. */
public interface TopOfStackListener {
    void onTopOfStack();
}
