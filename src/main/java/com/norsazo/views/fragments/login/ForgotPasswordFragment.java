/*
 * Shows the forgot-password screen with an email field, a send button and a back-to-sign-in
 * button. onViewCreated gets the AuthViewModel, sets every text from a key, attaches the email
 * watcher and the two click dispatchers, and then applies the arguments. onDestroy clears the view
 * model's disposables. The send button's enabled look changes through setSignInButtonEnabled.
 */
package com.norsazo.views.fragments.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.ForgotPasswordBinding;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.framework.base.BaseScreenListener;
import com.norsazo.utils.AppUtils;
import com.norsazo.viewmodels.fragmentviewmodel.AuthViewModel;

public class ForgotPasswordFragment extends BaseFragment implements BaseScreenListener {

    public ForgotPasswordBinding binding;
    /**
     * Set in onViewCreated from the golden_questionnaire_error_msg2 key; null until then.
     */
    public String errorMessage;
    public static final int DEFAULT_FLAG = 0;
    public AuthViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_password, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Needs viewModel, which onViewCreated sets. clear disposes every subscription the view
        // model still holds.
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

        // Scoped to this fragment, so the same AuthViewModel is returned across configuration
        // changes until the fragment is finally destroyed.
        viewModel = new ViewModelProvider(this).get(AuthViewModel.class);

        showToolbar(binding.toolbarInclude.getRoot(), getLocalizedString("login_forgotpassword_text"));
        errorMessage = getLocalizedString("golden_questionnaire_error_msg2");

        binding.instructionText.setText(getLocalizedString("login_enter_email_address"));
        binding.signInButton.setText(getLocalizedString("login_send_text"));
        binding.backToSignInButton.setText(getLocalizedString("login_back_signin"));
        binding.emailErrorText.setText(getLocalizedString("newsletter_Invalid_email"));
        binding.emailField.setHint(getLocalizedString("login_email_text"));

        // Added before the email prefill below, so setting that text runs the watcher and enables
        // the send button.
        binding.emailField.addTextChangedListener(new ForgotPasswordEmailWatcher(this));
        binding.backToSignInButton.setOnClickListener(new app.ui.click.ViewClickDispatcher(this, 11));
        binding.signInButton.setOnClickListener(new app.ui.click.ClickDispatcher2(this, 13));

        if (getArguments() != null) {
            // The back button stays visible unless the flag is present and false, because a
            // missing key defaults to true.
            if (!getArguments().getBoolean("signUpVisibilityOnForgotPassword", true)) {
                binding.backToSignInButton.setVisibility(View.GONE);
            }
            final String emailAddress = getArguments().getString("emailAddress");
            // A null or empty emailAddress leaves the field untouched, and the button keeps its
            // layout state.
            if (!AppUtils.isNullOrEmpty(emailAddress)) {
                binding.emailField.setText(emailAddress);
            }
        }
    }

    public String getLocalizedString(final String resource) {
        return com.google.android.play.core.appupdate.d_2.s(getActivity(), resource);
    }

    /**
     * Enabled and clickable are set together here with the matching background.
     */
    public void setSignInButtonEnabled(final boolean isEnable) {
        if (isEnable) {
            binding.signInButton.setEnabled(true);
            binding.signInButton.setClickable(true);
            binding.signInButton.setBackgroundResource(R.drawable.bg_sign_in_enable);
        } else {
            binding.signInButton.setEnabled(false);
            binding.signInButton.setClickable(false);
            binding.signInButton.setBackgroundResource(R.drawable.bg_sign_in_disable);
        }
    }

}
