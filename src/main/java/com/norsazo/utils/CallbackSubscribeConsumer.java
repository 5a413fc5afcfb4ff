// Start of the password-reset request: the form is locked and its progress bar shown.
package com.norsazo.utils;

import android.view.View;

import com.norsazo.viewmodels.fragmentviewmodel.LoginCallbackAdapter;
import com.norsazo.views.fragments.login.EmailSentCallback;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class CallbackSubscribeConsumer implements Consumer<Disposable> {
    public final LoginCallbackAdapter listener;

    public CallbackSubscribeConsumer(LoginCallbackAdapter listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void accept(Disposable disposable) {
        // Runs at subscription; the Disposable itself is not used. The listener's callback must be
        // an EmailSentCallback, or the cast throws ClassCastException.
        EmailSentCallback callback = (EmailSentCallback) listener.callback;
        // Disables sign-in and shows the progress bar. CallbackAction's fall-through branch
        // reverses both when the request ends.
        callback.fragment.setSignInButtonEnabled(false);
        callback.fragment.binding.progressBar.setVisibility(View.VISIBLE);
    }
}
