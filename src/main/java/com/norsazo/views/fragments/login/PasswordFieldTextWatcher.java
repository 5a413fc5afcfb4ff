/*
 * Mirrors the email watcher for LoginFragment's password field: each edit clears the password
 * error and decides again from both fields whether sign-in is enabled.
 */
package com.norsazo.views.fragments.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.norsazo.cooper.sg.dulux.R;

import java.util.Objects;

public final class PasswordFieldTextWatcher implements TextWatcher {
    public final LoginFragment fragment;

    public PasswordFieldTextWatcher(final LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
        // Nothing has to be done
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
        fragment.binding.passwordErrorText.setVisibility(View.GONE);
        fragment.binding.passwordField.setBackgroundResource(R.drawable.edit_text_background);
        final String emailAddress = Objects.requireNonNull(fragment.binding.emailField.getText()).toString();
        // Sign-in is possible only when both email and password are filled in
        fragment.setSignInButtonEnabled(!TextUtils.isEmpty(emailAddress) && !TextUtils.isEmpty(charSequence.toString()));
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        // Nothing has to be done
    }
}
