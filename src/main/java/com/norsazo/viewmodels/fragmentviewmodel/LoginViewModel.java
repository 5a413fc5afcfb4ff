/*
 * Gathers what the sign-in flow uses, all set in the constructor: the account repository, the
 * device user list repository, the ideas repository and a disposable container. It also declares
 * the LoginCallback interface the sign-in screen implements.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.norsazo.persistance.repository.MyIdeaNameRepository;
import com.norsazo.persistance.repository.UserListRepository;
import com.norsazo.utils.AuthRepository;

import io.reactivex.disposables.CompositeDisposable;

/** E-mail and password sign-in. */
public final class LoginViewModel extends AndroidViewModel {
    /**
     * Taken from AuthRepository.getInstance, the same accessor the profile and delete-account view
     * models use.
     */
    public final AuthRepository loginRepository;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** The users signed in on this device, and their ideas (a sign-in keeps the user, ResultConsumer kind 4). */
    public final UserListRepository userDB;
    /**
     * From MyIdeaNameRepository.getInstance, as is the idea factory's repository.
     */
    public final MyIdeaNameRepository myIdeasRepository;

    /** What the sign-in screen shows while and after a sign-in request runs. */
    public interface LoginCallback {
        void onLoginStarted();

        void onLoginFinished();

        void onLoginSucceeded();

        void onLoginFailed();
    }

    public LoginViewModel(@NonNull Application application) {
        super(application);
        loginRepository = AuthRepository.getInstance(application);
        userDB = UserListRepository.getUserListRepository(application);
        myIdeasRepository = MyIdeaNameRepository.getInstance(application);
    }
}
