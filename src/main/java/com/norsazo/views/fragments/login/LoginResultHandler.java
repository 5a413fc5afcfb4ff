package com.norsazo.views.fragments.login;

import com.norsazo.viewmodels.fragmentviewmodel.LoginViewModel;

/**
 * Login callback that holds a reference to the login fragment.
 */
public final class LoginResultHandler implements LoginViewModel.LoginCallback {

    public final LoginFragment fragment;

    public LoginResultHandler(final LoginFragment activity) {
        this.fragment = activity;
    }
}
