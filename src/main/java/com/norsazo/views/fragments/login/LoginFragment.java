/*
 * Runs the sign-in screen: email and password fields, a sign-in button, and buttons to create an
 * account or reset a password. onViewCreated gets the LoginViewModel, reads FLOW_INITIATOR from
 * the arguments, fills every text from a key, and attaches two field watchers and three click
 * dispatchers. The watchers and LoginResultHandler drive the button through
 * setSignInButtonEnabled, and LoginResultHandler also reads binding and invalidPasswordMessage.
 * onResume resets the error styling, and onDestroy clears both disposable sets.
 */
package com.norsazo.views.fragments.login;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.LoginBinding;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.utils.AppUtils;
import com.norsazo.viewmodels.fragmentviewmodel.LoginViewModel;

import io.reactivex.disposables.CompositeDisposable;

public class LoginFragment extends BaseFragment {

    public LoginViewModel viewModel;
    public LoginBinding binding;
    /**
     * Message texts filled in onViewCreated. They start empty, so any earlier read gets empty text
     * rather than null.
     */
    public String emptyFieldMessage = "";
    public String invalidEmailMessage = "";
    public String invalidPasswordMessage = "";
    /**
     * Becomes null after onViewCreated if the arguments lack FLOW_INITIATOR, since getString
     * returns null for a missing key.
     */
    public String flowInitiator = "";
    public static final int DEFAULT_FLAG = 0;
    /**
     * Subscriptions owned by the fragment, cleared in onDestroy along with the view model's own
     * set.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);

        return this.binding.getRoot();
    }

    @Override
    public boolean onBackPressed() {
        // Pops this screen at once when a fragment manager exists. Returning true marks the back
        // press as handled either way.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStackImmediate();
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the focused field's keyboard is hidden; when no field has focus, nothing happens.
        if (binding.emailField.hasFocus()) {
            AppUtils.hideKeyboard(binding.emailField);
        } else if (binding.passwordField.hasFocus()) {
            AppUtils.hideKeyboard(binding.passwordField);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the screen clears any error backgrounds and messages left by an earlier
        // failed attempt.
        binding.emailField.setBackgroundResource(R.drawable.edit_text_background);
        binding.passwordField.setBackgroundResource(R.drawable.edit_text_background);
        binding.emailErrorText.setVisibility(View.GONE);
        binding.passwordErrorText.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        if (disposables != null) {
            disposables.clear();
        }
        // viewModel must have been set by onViewCreated before this runs.
        viewModel.disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment, so it survives configuration changes until the fragment is
        // destroyed.
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        final Bundle bundle = getArguments();
        if (bundle != null) {
            this.flowInitiator = bundle.getString("FLOW_INITIATOR");
        }

        showToolbar(binding.toolbarInclude.getRoot(), getLocalizedString("account_signinbutton"));
        invalidEmailMessage = getLocalizedString("newsletter_Invalid_email");
        invalidPasswordMessage = getLocalizedString("login_Invalid_password");
        emptyFieldMessage = getLocalizedString("golden_questionnaire_error_msg2");

        binding.emailField.setHint(getLocalizedString("login_email_text"));
        binding.signInButton.setText(getLocalizedString("account_signinbutton"));
        binding.passwordField.setHint(getLocalizedString("account_enterpasswordhint"));
        binding.emailErrorText.setText(getLocalizedString("newsletter_Invalid_email"));
        binding.passwordErrorText.setText(getLocalizedString("login_Invalid_password"));
        binding.createAccountButton.setText(getLocalizedString("login_create_account_text"));
        binding.forgotPasswordButton.setText(getLocalizedString("login_forgotpassword_text"));

        // Each watcher reads the other field, so after any edit the button is enabled only when
        // both fields are non-empty.
        binding.emailField.addTextChangedListener(new EmailFieldTextWatcher(this));
        binding.passwordField.addTextChangedListener(new PasswordFieldTextWatcher(this));

        // Click kinds 8, 10 and 13 go to the dispatchers, with this fragment, for sign-in, create
        // account and forgot password.
        binding.signInButton.setOnClickListener(new app.ui.click.ClickDispatcher3(this, 8));

        binding.createAccountButton.setOnClickListener(new app.ui.click.ActionClickDispatcher(this, 10));

        binding.forgotPasswordButton.setOnClickListener(new app.ui.click.SwitchClickListener(this, 13));
    }

    public String getLocalizedString(final String resource) {
        return com.google.android.play.core.appupdate.d_2.s(getActivity(), resource);
    }


    /**
     * Sets enabled, clickable and the background, and when attached also a tint from
     * color_login_enabled or color_login_disabled.
     */
    public void setSignInButtonEnabled(final boolean isEnable) {
        if (isEnable) {
            binding.signInButton.setEnabled(true);
            binding.signInButton.setClickable(true);
            binding.signInButton.setBackgroundResource(R.drawable.bg_sign_in_enable);
            // The tint is applied only when attached, because requireContext throws without a
            // context. The other changes still happen when detached.
            if (this.checkIfFragmentAttached(getContext())) {
                binding.signInButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.color_login_enabled)));
            }
        } else {
            binding.signInButton.setEnabled(false);
            binding.signInButton.setClickable(false);
            binding.signInButton.setBackgroundResource(R.drawable.bg_sign_in_disable);
            if (this.checkIfFragmentAttached(getContext())) {
                binding.signInButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.color_login_disabled)));
            }
        }
    }

}
