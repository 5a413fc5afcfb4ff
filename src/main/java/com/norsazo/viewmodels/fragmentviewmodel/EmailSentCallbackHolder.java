/*
 * Immutable pair of an AuthViewModel and its callback, both fixed at construction.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

/** Pairs an AuthViewModel with the password-reset screen's callback while the request runs. */
public final class EmailSentCallbackHolder {
    public final AuthViewModel viewModel;
    public final AuthViewModel.AuthCallback callback;

    public EmailSentCallbackHolder(AuthViewModel viewModel, AuthViewModel.AuthCallback callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }
}
