/*
 * Adapts the sign-in and user-list callbacks for two screens. Built for LoginHomeFragment, it only
 * holds that screen through the base class. Built for LoginFragment, it forwards each sign-in
 * event to a LoginResultHandler. After a successful sign-in it loads all saved users off the main
 * thread and hands them, with the signed-in user's id, to ResultConsumer.
 */
package com.norsazo.views.fragments.login;

import com.norsazo.model.profile.ProfileRegistrationData;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.viewmodels.fragmentviewmodel.LoginViewModel;
import com.norsazo.viewmodels.fragmentviewmodel.UserListViewModel;
import com.norsazo.views.ResultConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** A screen's account callback: registration results for LoginHomeFragment, sign-in steps handed on to LoginResultHandler for LoginFragment. */
public final class LoginCallback extends LoginResponseHandler implements UserListViewModel.UserListListener, LoginViewModel.LoginCallback {
    /**
     * Set only by the LoginFragment constructor; the sign-in callbacks below call it directly.
     */
    public final LoginResultHandler signIn;
    /** The sign-in screen (the saved-users step after a sign-in, ResultConsumer kind 4, reads it); the registration screen is LoginResponseHandler's. */
    public final LoginFragment fragment;

    public LoginCallback(LoginHomeFragment fragment) {
        super(fragment);
        this.signIn = null;
        this.fragment = null;
    }

    public LoginCallback(LoginFragment fragment) {
        super(null);
        this.signIn = new LoginResultHandler(fragment);
        this.fragment = fragment;
    }

    @Override
    public void onLoginStarted() { signIn.onLoginStarted(); }

    @Override
    public void onLoginFinished() { signIn.onLoginFinished(); }

    /** Signed in: the screen's part, then the user joins the device's saved users and the flow goes on (ResultConsumer kind 4). */
    @Override
    public void onLoginSucceeded() {
        // The screen's own success handling runs before the saved-users query starts.
        signIn.onLoginSucceeded();
        ProfileRegistrationData signedIn = new ProfileRegistrationData();
        // Id of the user just signed in, read from the app's preferences; empty if none is stored.
        signedIn.userId = new SharedPreferenceManager(fragment.requireContext(), "norsazo_preferences", 0).getString("user_id", "");
        fragment.viewModel.userDB.getAllUsers().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultConsumer(4, this, signedIn));
    }

    @Override
    public void onLoginFailed() { signIn.onLoginFailed(); }
}
