package com.norsazo.views.fragments.login;

import com.norsazo.viewmodels.fragmentviewmodel.LoginViewModel;
import com.norsazo.viewmodels.fragmentviewmodel.UserListViewModel;

/** A screen's account callback: registration results for LoginHomeFragment, sign-in steps handed on to LoginResultHandler for LoginFragment. */
public final class LoginCallback implements UserListViewModel.UserListListener, LoginViewModel.LoginCallback {
    public final LoginHomeFragment fragment;
    public final LoginResultHandler signIn;

    public LoginCallback(LoginHomeFragment fragment) {
        this.fragment = fragment;
        this.signIn = null;
    }

    public LoginCallback(LoginFragment fragment) {
        this.fragment = null;
        this.signIn = new LoginResultHandler(fragment);
    }

    @Override
    public void onLoginStarted() { signIn.onLoginStarted(); }

    @Override
    public void onLoginFinished() { signIn.onLoginFinished(); }

    @Override
    public void onLoginSucceeded() { signIn.onLoginSucceeded(); }

    @Override
    public void onLoginFailed() { signIn.onLoginFailed(); }
}
