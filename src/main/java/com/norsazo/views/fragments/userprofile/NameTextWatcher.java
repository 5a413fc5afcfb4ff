/*
 * Checks the profile name on every text change and shows or hides the fragment's name error view.
 * Fully empty text ends with the "required" message shown. Any other text ends with the "invalid
 * name" message, shown only when NamePatterns.NAME_PATTERN does not match the whole text. While
 * the name input is disabled, the error always ends hidden and is never made visible. The watcher
 * reads the fragment's bindings directly, so it must be added after those bindings exist.
 */
package com.norsazo.views.fragments.userprofile;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.norsazo.utils.AppUtils;
import com.norsazo.utils.NamePatterns;
import com.norsazo.viewmodels.ProfileViewModel;

import java.util.Objects;

public final class NameTextWatcher implements TextWatcher {
    public final UserProfileFragment fragment;

    public NameTextWatcher(UserProfileFragment userProfileFragment) {
        this.fragment = userProfileFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        TextView textView;
        int i4;
        String charSequence2 = charSequence.toString();
        Objects.requireNonNull(charSequence2);
        // First pass: whitespace-only text in an enabled field shows the required message;
        // anything else hides the error. For an enabled field, the steps below then overwrite
        // this.
        if (charSequence2.toString().trim().isEmpty() && this.fragment.detailsBinding.nameInput.isEnabled()) {

            UserProfileFragment userProfileFragment = this.fragment;
            userProfileFragment.detailsBinding.nameError.setText(userProfileFragment.getLocalizedString("newsletter_required_msg"));
            textView = this.fragment.binding.personalDetails.nameError;
            i4 = View.VISIBLE;
        } else {
            textView = this.fragment.binding.personalDetails.nameError;
            i4 = View.GONE;
        }
        textView.setVisibility(i4);
        ProfileViewModel profileViewModel = this.fragment.viewModel;
        // Always puts the required message into the error view, but changes its visibility only
        // while the input is enabled.
        ProfileViewModel.ViewStateListener stateListener = new ProfileViewModel.ViewStateListener() {

            @Override
            public final void update(boolean z) {
                int i = z ? View.VISIBLE : View.GONE;
                UserProfileFragment userProfileFragment = fragment;
                userProfileFragment.detailsBinding.nameError.setText(userProfileFragment.getLocalizedString("newsletter_required_msg"));
                if (NameTextWatcher.this.fragment.detailsBinding.nameInput.isEnabled()) {
                    NameTextWatcher.this.fragment.detailsBinding.nameError.setVisibility(i);
                }
            }

        };
        profileViewModel.getClass();
        // Strictly empty text shows the required message and returns before the pattern check.
        // Whitespace-only text is not empty here, so it goes on to the pattern check.
        if (TextUtils.isEmpty(charSequence2)) {
            stateListener.update(true);
            return;
        }
        // Hides the required error before the pattern decides the final visibility.
        stateListener.update(false);

        // Non-empty input switches the message to "invalid name". It becomes visible only if the
        // text fails NamePatterns.NAME_PATTERN and the field is editable.
        this.fragment.detailsBinding.nameError.setText(this.fragment.getLocalizedString("Login_error_invalid_name"));
        if (this.fragment.detailsBinding.nameInput.isEnabled()) {
            this.fragment.detailsBinding.nameError.setVisibility(NamePatterns.NAME_PATTERN.matcher(charSequence2).matches() ? View.GONE : View.VISIBLE);
        }
    }
}
