/*
 * Observer for a discount code request: success renders the returned cart through
 * ShoppingCartFragment.displayCart and then shows a confirmation toast, while an error leaves the
 * shown cart untouched.
 */
package com.norsazo.views.fragments.shoppingcart;

import com.google.android.play.core.appupdate.d_2;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.utils.AppUtils;

/** Result of applying a discount code: the updated cart is shown with a toast, a refused code only shows the error toast. */
public final class ApplyCouponConsumer extends io.reactivex.observers.DisposableSingleObserver {
    public final ShoppingCartFragment fragment;
    public final String code;

    public ApplyCouponConsumer(ShoppingCartFragment fragment, String code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be a ShoppingCart, since it is cast without a check.
        ShoppingCartFragment.displayCart(fragment, (ShoppingCart) result);
        AppUtils.showCustomToast(fragment.requireContext(), d_2.s(fragment.getContext(), "ecommerce_discount_applied_msg"), 0);
    }

    @Override
    public void onError(Throwable e) {
        // Every error, not only a refused code, leads to this same toast.
        AppUtils.showCustomToast(fragment.requireContext(), d_2.s(fragment.getContext(), "ecommerce_discountcodeerrortitle"), 1);
    }
}
