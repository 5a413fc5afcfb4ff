/*
 * Receives the name, email and password from the previous step through its arguments and parks
 * them in a fragment-scoped UserListViewModel. The terms text starts folded to three lines under a
 * show-more toggle whose text and tag both start as the expand label. The create-account and
 * sign-in buttons go to click listeners. Other code can return to the entry step through
 * showValidationErrors and lock both buttons through setInputEnabled.
 */
package com.norsazo.views.fragments.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import app.ui.click.ActionClickListener2;
import app.ui.click.ClickDispatcher4;
import app.ui.click.SwitchClickListener;
import com.google.android.play.core.appupdate.d_2;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.LoginBinding;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.viewmodels.fragmentviewmodel.UserListViewModel;

/** Create-account screen: shows the terms that come with an account and registers the name, email and password entered before it. */
public class LoginHomeFragment extends BaseFragment {
    public static final int UNSET = -1;
    public UserListViewModel viewModel;
    public LoginBinding binding;
    public String expandLabel, collapseLabel;
    /**
     * Integer.MAX_VALUE lifts the line limit when the terms are expanded; 3 is the folded height
     * set on start.
     */
    public int expandedMaxLines = Integer.MAX_VALUE, collapsedMaxLines = 3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_terms, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(UserListViewModel.class);
        Bundle args = getArguments();
        // Without arguments the view model keeps its earlier values, e.g. those kept across a
        // rotation.
        if (args != null) {
            viewModel.firstName = args.getString("Name");
            viewModel.email = args.getString("Email");
            viewModel.password = args.getString("Password");
        }
        expandLabel = d_2.s(getContext(), "akzo_products_productdetails_showmorebutton");
        collapseLabel = d_2.s(getContext(), "akzo_products_productdetails_showlessbutton");
        showToolbar(binding.toolbarInclude.getRoot(), d_2.s(getContext(), "login_create_account_text"));
        binding.descriptionText.setText(d_2.s(getContext(), "login_create_account_terms"));
        binding.descriptionText.setMaxLines(collapsedMaxLines);
        // Tag and text both start as the expand label, matching the folded three-line text set
        // just above.
        binding.toggleText.setTag(expandLabel);
        binding.toggleText.setText(expandLabel);
        binding.toggleText.setOnClickListener(new ActionClickListener2(this, 20));
        binding.createAccountButton.setText(d_2.s(getContext(), "login_create_account_text"));
        binding.signInButton.setText(d_2.s(getContext(), "account_signinbutton"));
        binding.createAccountButton.setOnClickListener(new ClickDispatcher4(this, 18));
        binding.signInButton.setOnClickListener(new SwitchClickListener(this, 14));
    }

    /** The fields are on the step before (ForgotPasswordFragment2): refused entries go back to them. */
    public void showValidationErrors(boolean show) {
        // False does nothing; true leaves this screen the way a back press would.
        if (show) requireActivity().onBackPressed();
    }

    /**
     * Both buttons always change together; the show-more toggle is not affected.
     */
    public void setInputEnabled(boolean enabled) {
        binding.createAccountButton.setEnabled(enabled);
        binding.signInButton.setEnabled(enabled);
    }
}
