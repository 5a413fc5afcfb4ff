// End of the log-in request: the callback's onFinish (the app's ViewHidingRunnable kind 0).
package com.norsazo.utils;

import io.reactivex.functions.Action;

/**
 * Every run calls the same callback's onFinish, so running this action twice finishes the callback
 * twice.
 */
public final class LoginTerminateAction implements Action {
    public final AuthRepository.LoginCallback callback;

    public LoginTerminateAction(AuthRepository.LoginCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onFinish();
    }
}
