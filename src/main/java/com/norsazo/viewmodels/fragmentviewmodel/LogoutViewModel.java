/*
 * On construction, wipes the stored session when login is disabled, nulling the session id,
 * refresh token, first names and progress values in the encrypted preferences and the saved e-mail
 * in plain preferences; with login enabled, nothing is changed.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.utils.AuthRepository;

import io.reactivex.disposables.CompositeDisposable;

public final class LogoutViewModel extends AndroidViewModel {
    public final AuthRepository utils;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public LogoutViewModel(Application application) {
        super(application);
        this.utils = AuthRepository.getInstance(application);
        // Clear the stored session values and the saved e-mail
        if (!this.utils.isLoginEnabled()) {
            this.utils.encryptedPrefs.putString("session-id", null);
            this.utils.encryptedPrefs.putString("refresh-token", null);
            this.utils.encryptedPrefs.putString("firstNames", null);
            this.utils.encryptedPrefs.putString("progressBarPercent", null);
            this.utils.encryptedPrefs.putString("refresh-token", null);
            // The e-mail sits in a separate plain preferences file, not the encrypted store, so it
            // has to be cleared on its own.
            new SharedPreferenceManager(application, "norsazo_preferences", 0).setString("user_email_id", null);
        }
    }
}
