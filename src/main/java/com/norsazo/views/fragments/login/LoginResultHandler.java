/*
 * Receives LoginViewModel's sign-in callbacks and shows them on a LoginFragment. The button is
 * disabled while a sign-in runs and re-enabled, with the progress bar hidden, when it ends. On
 * success the email is saved and the activity updated; on failure the password error is shown.
 */
package com.norsazo.views.fragments.login;

import android.view.View;

import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.viewmodels.fragmentviewmodel.LoginViewModel;
import com.norsazo.views.activities.MainActivity;

public final class LoginResultHandler implements LoginViewModel.LoginCallback {

    public final LoginFragment fragment;

    public LoginResultHandler(final LoginFragment activity) {
        this.fragment = activity;
    }

    @Override
    public void onLoginStarted() {
        fragment.setSignInButtonEnabled(false);
    }

    @Override
    public void onLoginFinished() {
        // Re-enabled whatever the fields hold; the watchers recompute it on the next edit.
        fragment.setSignInButtonEnabled(true);
        fragment.binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoginSucceeded() {
        String email = fragment.binding.emailField.getText().toString().trim();
        // Stored trimmed under user_email_id in norsazo_preferences with mode 0, the value of
        // Context.MODE_PRIVATE used for the same file elsewhere.
        new SharedPreferenceManager(fragment.requireContext(), "norsazo_preferences", 0).setString("user_email_id", email);
        MainActivity activity = (MainActivity) fragment.requireActivity();
        activity.updateAccountIcon();
        activity.showLoginSuccess(email);
    }

    @Override
    public void onLoginFailed() {
        fragment.binding.passwordErrorText.setText(fragment.invalidPasswordMessage);
        fragment.binding.passwordErrorText.setVisibility(View.VISIBLE);
        fragment.binding.passwordField.setBackgroundResource(com.norsazo.cooper.sg.dulux.R.drawable.edit_text_error_background);
    }
}
