/*
 * Base that keeps the create-account screen; the field is null when LoginCallback is built for the
 * sign-in screen.
 */
package com.norsazo.views.fragments.login;

/** A registration callback's hold on the create-account screen (LoginCallback is one). */
public abstract class LoginResponseHandler {
    public final LoginHomeFragment fragment;

    protected LoginResponseHandler(LoginHomeFragment fragment) {
        this.fragment = fragment;
    }
}
