// End of the registration request: the login form's spinner is hidden (the app's UiActionRunnable kind 0).
package com.norsazo.utils;

import io.reactivex.functions.Action;

/**
 * Every run builds a fresh UiActionRunnable around the stored listener with kind 0 and runs it
 * right away.
 */
public final class RegistrationTerminateAction implements Action {
    public final Object listener;

    public RegistrationTerminateAction(Object listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        new UiActionRunnable(listener, 0).run();
    }
}
