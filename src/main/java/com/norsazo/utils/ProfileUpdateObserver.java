// Receives the updated profile and hands it on (the caller's callback caches it).
package com.norsazo.utils;

import com.norsazo.model.profile.ProfileRegistrationData;
import com.norsazo.viewmodels.ProfileUpdateCallback;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Passes the profile update Single's result to the ProfileUpdateCallback: the new profile goes to
 * onSuccess, and any failure goes unchanged to onError.
 */
public final class ProfileUpdateObserver extends DisposableSingleObserver<ProfileRegistrationData> {
    public final ProfileUpdateCallback listener;

    public ProfileUpdateObserver(AuthRepository repository, ProfileUpdateCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(ProfileRegistrationData profile) {
        listener.onSuccess(profile);
    }

    @Override
    public void onError(Throwable e) {
        // Unlike LoginObserver, there is no retry branch or HTTP check here; the callback decides
        // what the Throwable means.
        listener.onError(e);
    }
}
