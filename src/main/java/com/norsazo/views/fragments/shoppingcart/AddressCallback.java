/*
 * Single observer for the address save: on success it treats the result as a ShoppingCart and
 * opens DeliveryOptionsFragment with that cart's number and token; on error it shows the
 * fragment's failure message.
 */
package com.norsazo.views.fragments.shoppingcart;

import android.os.Bundle;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.views.activities.MainActivity;

/** Result of saving the checkout addresses: moves on to the delivery step for the updated cart. */
public final class AddressCallback extends io.reactivex.observers.DisposableSingleObserver {
    public final AddressFragment fragment;

    public AddressCallback(AddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be a ShoppingCart, since it is cast without a check.
        ShoppingCart cart = (ShoppingCart) result;
        Bundle args = new Bundle();
        // The next step gets the number and token of the returned cart, not the ones this step
        // started with.
        args.putString("cart_number", cart.getCartNumber());
        args.putString("cart_token", cart.getToken());
        DeliveryOptionsFragment next = new DeliveryOptionsFragment();
        next.setArguments(args);
        ((MainActivity) fragment.requireActivity()).showFragment(next, DeliveryOptionsFragment.class.getName());
    }

    @Override
    public void onError(Throwable e) {
        fragment.showFailedError(false);
    }
}
