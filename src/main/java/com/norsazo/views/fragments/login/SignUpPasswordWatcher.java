/*
 * Mirrors each edit of the password field into the sign-up form, resets the field's error look and
 * recomputes the continue button.
 */
package com.norsazo.views.fragments.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.norsazo.cooper.sg.dulux.R;

/** The sign-up step's password field: stores the text and clears its error, like the name and email watchers. */
public final class SignUpPasswordWatcher implements TextWatcher {
    public final ForgotPasswordFragment2 fragment;

    public SignUpPasswordWatcher(ForgotPasswordFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Stored untrimmed, and before updateSubmitState runs so the button sees the new text:
        // e.g. typing the first character into an otherwise filled form enables it.
        fragment.userDetails.setPassword(charSequence.toString());
        fragment.binding.passwordField.setBackgroundResource(R.drawable.edit_text_background);
        fragment.binding.passwordErrorText.setVisibility(View.GONE);
        fragment.updateSubmitState();
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
