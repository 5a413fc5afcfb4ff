/*
 * Reacts to edits of LoginFragment's email field: it clears the email error and decides from both
 * fields whether the sign-in button is enabled.
 */
package com.norsazo.views.fragments.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.norsazo.cooper.sg.dulux.R;

import java.util.Objects;

public final class EmailFieldTextWatcher implements TextWatcher {

    public final LoginFragment fragment;

    public EmailFieldTextWatcher(final LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        // Unused input
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
        // Any edit removes the error left by a failed check, even when the new text would fail
        // again.
        fragment.binding.emailErrorText.setVisibility(View.GONE);
        fragment.binding.emailField.setBackgroundResource(R.drawable.edit_text_background);
        // The password is read from its view because only the email text arrives here, and
        // requireNonNull throws on null text. For example, email a with an empty password gives
        // false and disables the button.
        final String password = Objects.requireNonNull(fragment.binding.passwordField.getText()).toString();
        // Sign-in is possible only when both email and password are filled in
        fragment.setSignInButtonEnabled(!TextUtils.isEmpty(charSequence.toString()) && !TextUtils.isEmpty(password));
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        // Unused input
    }
}
