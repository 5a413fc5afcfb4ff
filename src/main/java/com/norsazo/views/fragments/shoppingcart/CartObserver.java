/*
 * Single observer for a cart load. Subscribing shows the shopping cart fragment's progress bar. On
 * success it hides the bar, can show a removal toast, and then renders the cart through
 * displayCart. On error it hides the bar and shows the failure state.
 */
package com.norsazo.views.fragments.shoppingcart;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.utils.AppUtils;
import com.google.android.play.core.appupdate.d_2;

/**
 * Responsible for handling callback for the shopping cart fragment.
 */
public final class CartObserver extends io.reactivex.observers.DisposableSingleObserver {
    public final ShoppingCartFragment fragment;
    /**
     * Boxed Boolean, unboxed at the check in onSuccess, so a null value would throw
     * NullPointerException there.
     */
    public final Boolean showRemovedToast;

    public CartObserver(ShoppingCartFragment shoppingCartFragment, Boolean showRemovedToast) {
        this.fragment = shoppingCartFragment;
        this.showRemovedToast = showRemovedToast;
    }

    @Override
    public final void onSuccess(Object result) {
        ShoppingCart shoppingCart = (ShoppingCart) result;
        this.fragment.binding.loadingLayout.progressBar.setVisibility(View.GONE);
        if (showRemovedToast) {
            Fragment fragment = this.fragment;
            // Guards against a fragment that is no longer attached, where requireContext would
            // throw. A blank message, such as only spaces, shows no toast.
            if (fragment.getContext() != null) {
                String message = d_2.s(fragment.getContext(), "ecommerce_product_removed");
                if (!message.trim().isEmpty()) {
                    AppUtils.showCustomToast(fragment.requireContext(), message, 0);
                }
            }
        }
        // Runs whatever the toast flag is, so the cart is shown in both cases.
        ShoppingCartFragment.displayCart(this.fragment, shoppingCart);
    }

    @Override
    protected final void onStart() {
        fragment.binding.loadingLayout.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onError(Throwable th) {
        fragment.binding.loadingLayout.progressBar.setVisibility(View.GONE);
        fragment.showFailedError(false);
    }
}
