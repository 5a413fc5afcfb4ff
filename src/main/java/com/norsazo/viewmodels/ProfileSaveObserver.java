/*
 * Receives the outcome of a profile save and reports it to a ProfileResultListener. The returned
 * profile is cached in the view model's account repository before the listener runs.
 */
package com.norsazo.viewmodels;

import com.norsazo.model.profile.ProfileRegistrationData;

import retrofit2.HttpException;

/** Saved profile: cached like a loaded one, then reported to the screen. */
public final class ProfileSaveObserver implements ProfileUpdateCallback {
    public final ProfileViewModel viewModel;
    public final ProfileViewModel.ProfileResultListener callback;

    public ProfileSaveObserver(ProfileViewModel viewModel, ProfileViewModel.ProfileResultListener callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public void onSuccess(ProfileRegistrationData profile) {
        viewModel.authRepository.cacheProfile(profile);
        callback.onSuccess(profile);
    }

    @Override
    public void onError(Throwable error) {
        // Only HTTP errors carry a status; any other failure reaches the listener as 0.
        callback.onError(error instanceof HttpException ? ((HttpException) error).code() : 0);
    }
}
