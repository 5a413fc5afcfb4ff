package com.norsazo.views.fragments.login;

import com.norsazo.viewmodels.fragmentviewmodel.LoginViewModel;
import com.norsazo.viewmodels.fragmentviewmodel.UserListViewModel;

/** A screen's account callback: registration results for LoginHomeFragment, sign-in steps handed on to LoginResultHandler for LoginFragment. */
public final class LoginCallback extends LoginResponseHandler implements UserListViewModel.UserListListener, LoginViewModel.LoginCallback {
    public final LoginResultHandler signIn;

    public LoginCallback(LoginHomeFragment fragment) {
        super(fragment);
        this.signIn = null;
    }

    public LoginCallback(LoginFragment fragment) {
        super(null);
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
