package com.norsazo.views.fragments.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import app.ui.click.ClickDispatcher4;
import app.ui.click.SwitchClickListener;
import com.google.android.play.core.appupdate.d_2;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.LoginBinding;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.viewmodels.fragmentviewmodel.UserListViewModel;

/** Create-account screen: takes the name, email and password entered before it and registers them (no layout of its own: uses fragment_login). */
public class LoginHomeFragment extends BaseFragment {
    public static final int UNSET = -1;
    public UserListViewModel viewModel;
    public LoginBinding binding;
    public String flowInitiator = "", expandLabel, collapseLabel;
    public int expandedMaxLines = Integer.MAX_VALUE, collapsedMaxLines = 3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(UserListViewModel.class);
        Bundle args = getArguments();
        if (args != null) {
            viewModel.firstName = args.getString("Name");
            viewModel.email = args.getString("Email");
            viewModel.password = args.getString("Password");
            flowInitiator = args.getString(ARGS_FLOW_INITIATOR, "");
        }
        expandLabel = d_2.s(getContext(), "akzo_products_productdetails_showmorebutton");
        collapseLabel = d_2.s(getContext(), "akzo_products_productdetails_showlessbutton");
        binding.createAccountButton.setOnClickListener(new ClickDispatcher4(this, 18));
        binding.signInButton.setOnClickListener(new SwitchClickListener(this, 14));
    }

    public void showValidationErrors(boolean show) {
        int v = show ? View.VISIBLE : View.GONE;
        binding.emailErrorText.setVisibility(v);
        binding.passwordErrorText.setVisibility(v);
    }

    public void setInputEnabled(boolean enabled) {
        binding.emailField.setEnabled(enabled);
        binding.passwordField.setEnabled(enabled);
        binding.createAccountButton.setEnabled(enabled);
    }
}
