// Receives the log-in answer: keeps the session id, refresh token and user id, then tells the callback.
package com.norsazo.utils;

import com.norsazo.model.profile.LoginResponseData;
import com.norsazo.persistance.SharedPreferenceManager;

import java.util.List;

import io.reactivex.observers.DisposableSingleObserver;
import retrofit2.HttpException;

/**
 * Subscribed to the log-in Single; the session is saved before the callback runs, so the callback
 * can already read the stored values.
 */
public final class LoginObserver extends DisposableSingleObserver<List<LoginResponseData>> {
    public final AuthRepository repository;
    public final AuthRepository.LoginCallback callback;

    public LoginObserver(AuthRepository repository, AuthRepository.LoginCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<LoginResponseData> response) {
        saveSession(repository, response);
        callback.onSuccess(response);
    }

    /**
     * RegistrationObserver calls this too. Only the first list element is stored, and a null or
     * empty list stores nothing, though onSuccess still reaches the callback.
     */
    static void saveSession(AuthRepository repository, List<LoginResponseData> response) {
        if (response == null || response.isEmpty()) return;
        LoginResponseData session = response.get(0);
        repository.encryptedPrefs.putString("session-id", session.sessionId);
        repository.encryptedPrefs.putString("refresh-token", session.refreshToken);
        new SharedPreferenceManager(repository.context, "norsazo_preferences", 0).setString("user_id", session.userId);
    }

    @Override
    public void onError(Throwable e) {
        // An HttpException means the server answered with an error status and is reported as
        // onError; any other failure, such as a dropped connection, goes to onRetry.
        if (e instanceof HttpException) callback.onError();
        else callback.onRetry();
    }
}
