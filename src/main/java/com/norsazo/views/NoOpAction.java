/*
 * An Action whose run does nothing, for calls that require one.
 */
package com.norsazo.views;

import io.reactivex.functions.Action;

/** Completion step that has nothing left to do. */
public final class NoOpAction implements Action {
    @Override
    public void run() {
    }
}
