/*
 * Completes an add-to-cart request for the product detail fragment. On success it runs the same
 * steps as AddToCartObserver's plain mode: it saves the line-item count under "total_line_items",
 * tracks the add, refreshes the badge, shows the success dialog and tracks "addToCart" when the
 * activity exists and tracking is enabled. On failure it shows the same error dialog, but the
 * dialog's button is handled by CheckBoxClickHandler(2) instead of CartDialogListener.
 */
package com.norsazo.views.fragments.products;

import com.norsazo.adapters.CheckBoxClickHandler;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.utils.AppConfigHolder;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.DialogFragmentFactory;
import io.reactivex.observers.DisposableSingleObserver;

public final class AddToCartRetryObserver extends DisposableSingleObserver {
    public final ProductDetailsFragment fragment;

    public AddToCartRetryObserver(ProductDetailsFragment productDetailsFragment) {
        this.fragment = productDetailsFragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        ShoppingCart shoppingCart = (ShoppingCart) obj;
        ProductDetailsFragment productDetailsFragment = this.fragment;
        // Counts cart lines, not units; a cart holding two lines stores 2.
        productDetailsFragment.preferenceManager.setInt("total_line_items", shoppingCart.getLineItems().size());
        ProductDetailsFragment.trackFacebookAddToCart(productDetailsFragment, shoppingCart);
        AppConfigHolder.getInstance();
        productDetailsFragment.showCartBadge();
        ProductDetailsFragment.showAddToCartSuccessDialog(productDetailsFragment);
        // Both the activity and the enabled flag are needed before the event is tracked.
        if (((MainActivity) productDetailsFragment.getActivity()) != null && productDetailsFragment.sharedPrefs.isEnabled()) {
            ((MainActivity) productDetailsFragment.getActivity()).eventTracker.track("addToCart");
        }
    }

    @Override
    public final void onError(Throwable th) {
        String str = ProductDetailsFragment.TAG;
        th.getMessage();
        DialogFragmentFactory.create(com.google.android.play.core.appupdate.d_2.s(this.fragment.getActivity(), "ecommerce_product_add_to_cart_failed_msg"),
                com.google.android.play.core.appupdate.d_2.s(this.fragment.getActivity(), "web_successsentconfirmbutton"))
                .show(this.fragment.getParentFragmentManager(), new CheckBoxClickHandler(2), null);
    }
}
