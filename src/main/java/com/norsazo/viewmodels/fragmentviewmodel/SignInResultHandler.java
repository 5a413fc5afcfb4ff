/*
 * Adapts the repository's login callback to the screen's callback. Start and finish pass straight
 * through, while retry, error and a null or empty response all report failure. On success the user
 * id from the first response entry is written to the private preferences before the screen is
 * told. The screen can therefore read user_id as soon as onLoginSucceeded runs.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import com.norsazo.model.profile.LoginResponseData;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.utils.AuthRepository;

import java.util.List;

/** Sign-in result: the signed-in user's id is kept in the preferences, then the screen is told. */
public final class SignInResultHandler implements AuthRepository.LoginCallback {
    public final LoginViewModel viewModel;
    public final LoginViewModel.LoginCallback callback;

    public SignInResultHandler(LoginViewModel viewModel, LoginViewModel.LoginCallback callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public void onStart() {
        callback.onLoginStarted();
    }

    @Override
    public void onFinish() {
        callback.onLoginFinished();
    }

    @Override
    public void onRetry() {
        callback.onLoginFailed();
    }

    @Override
    public void onSuccess(List<LoginResponseData> response) {
        if (response == null || response.isEmpty()) {
            callback.onLoginFailed();
            return;
        }
        // Only the first entry counts, and any further entries are ignored.
        new SharedPreferenceManager(viewModel.getApplication(), "norsazo_preferences", 0).setString("user_id", response.get(0).userId);
        callback.onLoginSucceeded();
    }

    @Override
    public void onError() {
        callback.onLoginFailed();
    }
}
