/*
 * Collects a name, email and password in a shared FormData as the user types, and enables the
 * continue button only once all three are non-empty. onViewCreated sets every label from keys
 * passed to getLocalizedString, then wires three text watchers that write into the form and call
 * back into updateSubmitState. The continue and back buttons go to click dispatchers. Button state
 * is computed once on start and again after every edit.
 */
package com.norsazo.views.fragments.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import app.ui.click.ActionClickDispatcher;
import app.ui.click.ClickDispatcher3;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.ForgotPasswordBinding;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.utils.NamePatterns;

/** First sign-up step: name, email and password, checked here and handed to LoginHomeFragment. */
public class ForgotPasswordFragment2 extends BaseFragment {
    /**
     * Set in onCreateView; onViewCreated and the watchers read it, so neither may run before the
     * view is inflated.
     */
    public ForgotPasswordBinding binding;
    public final FormData formData = new FormData();
    /**
     * Same object as formData: the watchers write through this name, and updateSubmitState reads
     * the other.
     */
    public final FormData userDetails = formData;

    public static final class FormData {
        /**
         * Fields start empty rather than null, so the isEmpty checks in updateSubmitState work
         * before any typing. Name and email are trimmed when set, so a name of only spaces stores
         * as empty; the password is kept exactly as typed.
         */
        public String name = "", email = "", password = "";

        public void setName(String name) { this.name = name.trim(); }

        public void setEmail(String email) { this.email = email.trim(); }

        public void setPassword(String password) { this.password = password; }

        /**
         * An empty name fails before the pattern is tried.
         */
        public boolean isValidName() { return !name.isEmpty() && NamePatterns.NAME_PATTERN.matcher(name).matches(); }

        public boolean isValidEmail() { return NamePatterns.isValidEmail(email); }

        public boolean isValidPassword() { return NamePatterns.isValidPassword(password); }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showToolbar(binding.toolbarInclude.getRoot(), getLocalizedString("login_create_account_text"));
        binding.instructionText.setText(getLocalizedString("login_create_account_info"));
        binding.nameField.setHint(getLocalizedString("login_name_text"));
        binding.emailField.setHint(getLocalizedString("login_email_text"));
        binding.passwordField.setHint(getLocalizedString("account_enterpasswordhint"));
        binding.nameErrorText.setText(getLocalizedString("Login_error_invalid_name"));
        binding.emailErrorText.setText(getLocalizedString("newsletter_Invalid_email"));
        binding.passwordErrorText.setText(getLocalizedString("login_password_rule"));
        binding.signInButton.setText(getLocalizedString("login_continue_text"));
        binding.backToSignInButton.setText(getLocalizedString("login_back_signin"));
        binding.nameField.addTextChangedListener(new NameFieldTextWatcher(this));
        binding.passwordField.addTextChangedListener(new SignUpPasswordWatcher(this));
        binding.emailField.addTextChangedListener(new EmailAddressTextWatcher(this));
        binding.emailField.setOnKeyListener(new EnterKeyListener(this));
        binding.signInButton.setOnClickListener(new ActionClickDispatcher(this, 11));
        binding.backToSignInButton.setOnClickListener(new ClickDispatcher3(this, 9));
        // Runs once with the empty defaults, so the button starts disabled.
        updateSubmitState();
    }

    public void updateSubmitState() {
        // Only presence is checked here, not the isValid rules: e.g. name "Ann", email "x" and
        // password "1" enable the button.
        boolean filled = !formData.name.isEmpty() && !formData.email.isEmpty() && !formData.password.isEmpty();
        binding.signInButton.setEnabled(filled);
        binding.signInButton.setBackgroundResource(filled ? R.drawable.bg_sign_in_enable : R.drawable.bg_sign_in_disable);
    }

    public String getLocalizedString(String key) {
        return com.google.android.play.core.appupdate.d_2.s(getActivity(), key);
    }
}
