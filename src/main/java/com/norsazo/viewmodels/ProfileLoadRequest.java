/*
 * Callback for a profile fetch. On success it stores the profile through the view model's account
 * repository and then passes it on. On failure it reduces the error to a status code. The start
 * and finish hooks do nothing.
 */
package com.norsazo.viewmodels;

import com.norsazo.model.profile.ProfileRegistrationData;
import com.norsazo.utils.AuthRepository;

import retrofit2.HttpException;

/** Profile fetch result: the profile is cached (name, completion) and handed to the screen. */
public final class ProfileLoadRequest implements AuthRepository.RegistrationCallback {
    public final ProfileViewModel viewModel;
    public final ProfileViewModel.ProfileResultListener listener;
    public final ProfileViewModel.ProfileObserver observer;

    public ProfileLoadRequest(ProfileViewModel viewModel, ProfileViewModel.ProfileResultListener listener, ProfileViewModel.ProfileObserver observer) {
        this.viewModel = viewModel;
        this.listener = listener;
        this.observer = observer;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onFailure(Throwable error) {
        // An HttpException yields its status, for example 401 for a refused session; network or
        // parsing errors yield 0.
        listener.onError(error instanceof HttpException ? ((HttpException) error).code() : 0);
    }

    @Override
    public void onSuccess(ProfileRegistrationData profile) {
        viewModel.authRepository.cacheProfile(profile);
        listener.onSuccess(profile);
    }
}
