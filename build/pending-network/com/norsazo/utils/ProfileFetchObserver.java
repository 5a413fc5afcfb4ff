// Receives the profile: caches the name and completion percent, then hands the profile on.
package com.norsazo.utils;

import com.norsazo.model.profile.ProfileRegistrationData;

import io.reactivex.observers.DisposableSingleObserver;

public final class ProfileFetchObserver extends DisposableSingleObserver<ProfileRegistrationData> {
    public final AuthRepository repository;
    public final AuthRepository.RegistrationCallback listener;

    public ProfileFetchObserver(AuthRepository repository, AuthRepository.RegistrationCallback listener) {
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
        listener.onFailure(e);
    }
}
