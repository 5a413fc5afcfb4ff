// End of an AuthRepository request (kind 0: the profile request, RunnableDispatcher kind 0; kind 1:
// the password-reset request, whose form is unlocked and progress bar hidden; kind 3: a cart update of
// ShoppingCartFragment, whose loader is hidden).
package com.norsazo.utils;

import android.view.View;

import com.norsazo.viewmodels.fragmentviewmodel.LoginCallbackAdapter;
import com.norsazo.views.fragments.login.EmailSentCallback;
import com.norsazo.views.fragments.shoppingcart.HideLoadingAction;
import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment;

import io.reactivex.functions.Action;

public final class CallbackAction implements Action {
    public final Object target;
    public final int kind;

    public CallbackAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() throws Exception {
        // target is handed on unchanged, with no cast here.
        if (kind == 0) {
            new RunnableDispatcher(target, 0).run();
            return;
        }
        if (kind == 3) {
            // Kind 3 needs a ShoppingCartFragment target.
            new HideLoadingAction((ShoppingCartFragment) target, 0).run();
            return;
        }
        // Every kind other than 0 and 3 falls through to here. target must then be a
        // LoginCallbackAdapter whose callback is an EmailSentCallback, or a cast throws
        // ClassCastException when the action runs.
        EmailSentCallback callback = (EmailSentCallback) ((LoginCallbackAdapter) target).callback;
        // Re-enables sign-in and hides the progress bar, undoing what CallbackSubscribeConsumer
        // set when the request started.
        callback.fragment.setSignInButtonEnabled(true);
        callback.fragment.binding.progressBar.setVisibility(View.GONE);
    }
}
