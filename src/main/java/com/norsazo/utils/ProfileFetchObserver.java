// Receives the profile and hands it on (the caller's callback caches it).
package com.norsazo.utils;

import com.norsazo.model.profile.ProfileRegistrationData;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Passes the profile Single's result straight to the RegistrationCallback: success goes to
 * onSuccess, and any error goes unchanged to onFailure.
 */
public final class ProfileFetchObserver extends DisposableSingleObserver<ProfileRegistrationData> {
    public final AuthRepository.RegistrationCallback listener;

    public ProfileFetchObserver(AuthRepository repository, AuthRepository.RegistrationCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(ProfileRegistrationData profile) {
        listener.onSuccess(profile);
    }

    @Override
    public void onError(Throwable e) {
        // Unlike LoginObserver, this does not tell HTTP errors from connection errors; the
        // callback gets the Throwable itself.
        listener.onFailure(e);
    }
}
