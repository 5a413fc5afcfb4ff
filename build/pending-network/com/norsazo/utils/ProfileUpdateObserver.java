// Receives the updated profile: caches the name and completion percent, then hands it on.
package com.norsazo.utils;

import com.norsazo.model.profile.ProfileRegistrationData;
import com.norsazo.viewmodels.ProfileUpdateCallback;

import io.reactivex.observers.DisposableSingleObserver;

public final class ProfileUpdateObserver extends DisposableSingleObserver<ProfileRegistrationData> {
    public final AuthRepository repository;
    public final ProfileUpdateCallback listener;

    public ProfileUpdateObserver(AuthRepository repository, ProfileUpdateCallback listener) {
        this.repository = repository;
        this.listener = listener;
    }

    @Override
    public void onSuccess(ProfileRegistrationData profile) {
        repository.cacheProfile(profile);
        listener.onSuccess(profile);
    }

    @Override
    public void onError(Throwable e) {
        listener.onError(e);
    }
}
