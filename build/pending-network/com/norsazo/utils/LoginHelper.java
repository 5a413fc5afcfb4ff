// The account helper under the name the favourites sign-in (ItemClickListener) calls it by; the
// work is AuthRepository's.
package com.norsazo.utils;

import android.app.Activity;
import android.content.Context;

public final class LoginHelper {
    public final AuthRepository repository;

    LoginHelper(AuthRepository repository) {
        this.repository = repository;
    }

    public static LoginHelper getInstance(Context context) {
        return new LoginHelper(AuthRepository.getInstance(context));
    }

    public boolean isLoginEnabled() {
        return repository.isLoginEnabled();
    }

    public boolean isLoggedIn() {
        return repository.hasRefreshToken();
    }

    public void showLoginPrompt(Context context, String title, String startScreen, String endScreen, String source, NetworkUtils.DialogCallback callback) {
        repository.showSignInPrompt(context, title, startScreen, endScreen, source, callback);
    }

    public boolean hasConsent(Activity activity, String message) {
        return repository.handleConnectivity(activity, message);
    }
}
