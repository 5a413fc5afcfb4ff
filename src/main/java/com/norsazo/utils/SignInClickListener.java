// "Sign in" of the checkout sign-in-or-guest dialog: closes the dialog and opens the login screen.
package com.norsazo.utils;

import android.content.Context;
import android.view.View;

import com.norsazo.views.activities.MainActivity;

/**
 * The constructor casts the context to MainActivity, so any other context throws
 * ClassCastException there, before any click happens.
 */
public final class SignInClickListener implements View.OnClickListener {
    public final AuthRepository repository;
    public final a.a.a.a.b.f.k opener;

    public SignInClickListener(AuthRepository repository, Context context, String screenSource, String startScreen, String endScreen) {
        this.repository = repository;
        this.opener = new a.a.a.a.b.f.k((MainActivity) context, screenSource, startScreen, endScreen);
    }

    @Override
    public void onClick(View view) {
        // The repository's overlayView is dismissed before the click is passed on to the opener
        // built in the constructor.
        repository.overlayView.dismiss();
        opener.onClick(view);
    }
}
