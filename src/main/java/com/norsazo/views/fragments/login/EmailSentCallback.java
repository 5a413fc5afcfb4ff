/*
 * Pairs a ForgotPasswordFragment with an email address as an AuthViewModel.AuthCallback. The class
 * only stores the two values given to its constructor.
 */
package com.norsazo.views.fragments.login;

import com.norsazo.viewmodels.fragmentviewmodel.AuthViewModel;

public final class EmailSentCallback implements AuthViewModel.AuthCallback {
    public final ForgotPasswordFragment fragment;
    public final String email;

    public EmailSentCallback(final ForgotPasswordFragment fragment, final String email) {
        this.fragment = fragment;
        this.email = email;
    }
}
