/*
 * An RxJava Action that hides the progress view inside AddressFragment's included layout when it
 * runs.
 */
package com.norsazo.utils;

import android.view.View;
import com.norsazo.views.fragments.shoppingcart.AddressFragment;
import io.reactivex.functions.Action;

/** End of a checkout request (kind 2: the address update of AddressFragment): the loader goes away. */
public final class HideAddressLoadingAction implements Action {
    public final Object target;
    public final int kind;

    public HideAddressLoadingAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * target must be an AddressFragment whose binding is set, otherwise the cast or the binding
     * access throws.
     */
    @Override
    public void run() {
        ((AddressFragment) target).binding.includeLayout.progress.setVisibility(View.GONE);
    }
}
