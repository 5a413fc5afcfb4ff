/*
 * Decides how to carry out an add-to-cart call based on the state of the current cart. A
 * "complete" cart is reset and its count set to zero before the items in map are added. A
 * "confirm" cart is first confirmed through the view model, with a CartConfirmCallback that
 * carries the same map. Any other state adds the items directly, and a failure to read the cart
 * shows the fragment's failure error.
 */
package com.norsazo.views.fragments.paintcalculator;

import android.text.TextUtils;

import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.viewmodels.fragmentviewmodel.FragmentUiConsumer;

import java.util.HashMap;
import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;

public final class CartStateObserver extends DisposableSingleObserver{

    public final
    PaintCalculatorFragment2 f;

    /**
     * The items to add, passed unchanged to addToCart or to the confirm callback.
     */
    public final
    HashMap map;

    public CartStateObserver(PaintCalculatorFragment2 fragment,HashMap map)
    {
        this.f = fragment;
        this.map=map;
    }

    @Override
    public final void onSuccess(Object o2) {
    ShoppingCart cart=(ShoppingCart) o2;
        if (TextUtils.equals(cart.getState(), "complete")) {

            f.cartViewModel.resetCart();
            f.cartViewModel.updateCartCount(0);

            f.addToCart(map);

        } else if (TextUtils.equals(cart.getState(), "confirm")) {

            // The callback is stored on the fragment before subscribing, so the fragment holds a
            // reference to the pending confirm.
            f.callback = new CartConfirmCallback(f, map);

            final Single confirmCartSingle =
                    f.cartViewModel.confirmCart(cart.getCartNumber(), cart.getToken());


            // The FragmentUiConsumer with code 7 runs on subscription, and the doFinally action
            // below runs whether the confirm succeeds, fails or is disposed.
            final Single confirmCartSingleLoader =
                    confirmCartSingle.doOnSubscribe(new FragmentUiConsumer(f, 7));
            // Hides the loader once the confirm call ends
            final Single cartConfirmSubscriber =
                    confirmCartSingleLoader
                        .doFinally(new PaintCalcCompleteAction(f, 1));

            cartConfirmSubscriber.subscribe(f.callback);

            // Added to the fragment's composite disposable so it can be disposed together with the
            // fragment's other subscriptions.
            f.compositeDisposable.add(f.callback);

        } else {
            f.addToCart(map);
        }
    }

    @Override
    public final void onError(Throwable e) {
        f.showFailedError(false);

    }
}
