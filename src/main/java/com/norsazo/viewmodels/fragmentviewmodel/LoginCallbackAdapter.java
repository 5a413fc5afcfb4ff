/*
 * Adapts an EmailSentCallback into AuthRepository's event listener type by holding it as an
 * AuthViewModel.AuthCallback; no listener methods are overridden.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import com.norsazo.utils.AuthRepository;
import com.norsazo.views.fragments.login.EmailSentCallback;

public final class LoginCallbackAdapter implements AuthRepository.AuthEventListener {
    public final AuthViewModel.AuthCallback callback;

    public LoginCallbackAdapter(EmailSentCallback callback2) {
        this.callback = callback2;
    }
}
