/*
 * Keeps a ForgotPasswordFragment2's user details in step with its email field. Each edit stores
 * the new text, clears the field's error styling and asks the fragment to recompute its submit
 * state.
 */
package com.norsazo.views.fragments.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.norsazo.cooper.sg.dulux.R;

public final class EmailAddressTextWatcher implements TextWatcher {

    public final ForgotPasswordFragment2 fragment;

    public EmailAddressTextWatcher(final ForgotPasswordFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        // Unused input
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
        // Stored before updateSubmitState runs, so that call sees the current text.
        fragment.userDetails.setEmail(charSequence.toString());
        fragment.binding.emailField.setBackgroundResource(R.drawable.edit_text_background);
        fragment.binding.emailErrorText.setVisibility(View.GONE);
        fragment.updateSubmitState();
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        // Unused input
    }
}
