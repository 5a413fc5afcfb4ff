/*
 * Watches the forgot-password email field. Each edit clears the error styling, and once the edit
 * is applied the send button is enabled if the field holds any text.
 */
package com.norsazo.views.fragments.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.norsazo.cooper.sg.dulux.R;

public final class ForgotPasswordEmailWatcher implements TextWatcher {
    public final ForgotPasswordFragment fragment;

    public ForgotPasswordEmailWatcher(final ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        // Nothing has to be done
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        fragment.binding.emailField.setBackgroundResource(R.drawable.edit_text_background);
        fragment.binding.emailErrorText.setVisibility(View.GONE);
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // Only the length is checked, so a single space counts as text and enables the button,
        // while clearing the field disables it.
        fragment.setSignInButtonEnabled(s.length() > 0);
    }
}
