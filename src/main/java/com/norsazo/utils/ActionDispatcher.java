/*
 * run casts target to PaymentFragment and sets its loading layout's progress bar to GONE. target
 * must be that fragment, or the cast throws ClassCastException when the action runs.
 */
package com.norsazo.utils;

import android.view.View;
import com.norsazo.views.fragments.shoppingcart.PaymentFragment;
import io.reactivex.functions.Action;

/** Final step of a payment request (kind 2): hides the payment screen's loading overlay. */
public final class ActionDispatcher implements Action {
    public final Object target;
    public final int kind;

    public ActionDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((PaymentFragment) target).binding.loadingLayout.progressBar.setVisibility(View.GONE);
    }
}
