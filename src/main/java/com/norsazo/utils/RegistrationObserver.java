// Receives the registration answer: keeps the new account's session like a log-in, then tells the form.
package com.norsazo.utils;

import com.norsazo.model.profile.LoginResponseData;

import java.util.List;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * The session is stored before listener.onSuccess, so the listener can already read it; a null or
 * empty response stores nothing but still reports success.
 */
public final class RegistrationObserver extends DisposableSingleObserver<List<LoginResponseData>> {
    public final AuthRepository repository;
    public final AuthRepository.ProfileEventListener listener;

    public RegistrationObserver(AuthRepository repository, AuthRepository.ProfileEventListener listener) {
        this.repository = repository;
        this.listener = listener;
    }

    @Override
    public void onSuccess(List<LoginResponseData> response) {
        LoginObserver.saveSession(repository, response);
        listener.onSuccess(response);
    }

    @Override
    public void onError(Throwable e) {
        // Every failure goes to onError as it is, with no split into HTTP errors and retries as in
        // LoginObserver.
        listener.onError(e);
    }
}
