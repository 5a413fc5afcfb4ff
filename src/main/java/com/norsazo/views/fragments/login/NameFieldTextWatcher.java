/*
 * Keeps a ForgotPasswordFragment2's user details in step with its name field. Each edit stores the
 * text as the name, clears the name error styling and has the fragment recompute its submit state.
 */
package com.norsazo.views.fragments.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.norsazo.cooper.sg.dulux.R;

public final class NameFieldTextWatcher implements TextWatcher {

    public final ForgotPasswordFragment2 fragment;

    public NameFieldTextWatcher(final ForgotPasswordFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        // Unused input
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
        // Stored before updateSubmitState runs, so the check works on the current name.
        fragment.userDetails.setName(charSequence.toString());
        fragment.binding.nameField.setBackgroundResource(R.drawable.edit_text_background);
        fragment.binding.nameErrorText.setVisibility(View.GONE);
        fragment.updateSubmitState();
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        // Unused input
    }
}
