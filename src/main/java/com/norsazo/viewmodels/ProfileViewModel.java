/*
 * Holds the account repository that ProfileLoadRequest and ProfileSaveObserver cache profiles
 * through, a disposable container, and the listener interfaces those callbacks report to.
 */
package com.norsazo.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.norsazo.model.profile.ProfileRegistrationData;
import com.norsazo.utils.AuthRepository;

import io.reactivex.disposables.CompositeDisposable;

/** The signed-in user's profile: loaded and saved through the account service. */
public final class ProfileViewModel extends AndroidViewModel {
    public final AuthRepository authRepository;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public interface ProfileResultListener {
        /** @param code the HTTP status of a refused request, or 0 for any other failure */
        void onError(int code);

        void onSuccess(ProfileRegistrationData profile);
    }

    /**
     * Declares no methods; ProfileLoadRequest only stores one.
     */
    public interface ProfileObserver {
    }

    public interface ViewStateListener {
        void update(boolean showError);
    }

    public ProfileViewModel(@NonNull Application application) {
        super(application);
        authRepository = AuthRepository.getInstance(application);
    }
}
