/*
 * Holds the create-account screen for a later step; it stores the reference and does nothing else.
 */
package com.norsazo.views.fragments.login;

/** The create-account screen's hold for the saved-users step that runs after a registration (FragmentCallback kind 1). */
public final class LoginPresenter {
    public final LoginHomeFragment home;

    public LoginPresenter(LoginHomeFragment home) {
        this.home = home;
    }
}
