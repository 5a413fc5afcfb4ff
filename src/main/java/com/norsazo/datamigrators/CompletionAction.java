/*
 * Does work only for kind 2, where it clears the store finder's searchStarted flag. For every
 * other kind, run does nothing.
 */
package com.norsazo.datamigrators;

import com.norsazo.views.fragments.stores.StoreFinderFragment;

import io.reactivex.functions.Action;

/** Runs when a screen's timed step completes; kind picks the screen. */
public final class CompletionAction implements Action {
    public final Object target;
    public final int kind;

    public CompletionAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The target is cast only inside this branch, so for other kinds any target is accepted.
        if (kind == 2) {
            // The store search's 20 s window is over: the next trigger may start a new one.
            ((StoreFinderFragment) target).searchStarted = false;
        }
    }
}
