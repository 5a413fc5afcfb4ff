/*
 * Receives the result of a single cart request for the product detail fragment and works in one of
 * two modes. Built with product code, size and quantity, it checks the stored cart: success and
 * failure both lead to fragment.addToCartWithNewCart, and on failure the saved cart preferences
 * are cleared first. Built with only the fragment, it completes an add. Success records the cart's
 * line-item count, tracks the add, refreshes the badge and shows the success dialog; failure shows
 * an error dialog.
 */
package com.norsazo.views.fragments.products;

import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.utils.AppConfigHolder;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.DialogFragmentFactory;
import io.reactivex.observers.DisposableSingleObserver;

public final class AddToCartObserver extends DisposableSingleObserver {
    public final ProductDetailsFragment fragment;

    /**
     * Read only when addsItem is true, and passed on unchanged to addToCartWithNewCart.
     */
    public String productCode, size;
    public int quantity;
    /** Set when this observer receives the stored cart first and then goes on to add the item. */
    public boolean addsItem;

    public AddToCartObserver(ProductDetailsFragment productDetailsFragment) {
        this.fragment = productDetailsFragment;
    }

    public AddToCartObserver(ProductDetailsFragment productDetailsFragment, String productCode, String size, int quantity) {
        this(productDetailsFragment);
        this.productCode = productCode;
        this.size = size;
        this.quantity = quantity;
        this.addsItem = true;
    }

    /**
     * Reports whether this observer has been disposed.
     */
    public boolean b() {
        return isDisposed();
    }

    @Override
    public final void onSuccess(Object obj) {
        // The stored cart still exists: the item goes into it.
        if (addsItem) {
            fragment.addToCartWithNewCart(quantity, productCode, size);
            return;
        }
        // The emitted value must be a ShoppingCart, or the cast throws ClassCastException.
        ShoppingCart shoppingCart = (ShoppingCart) obj;
        ProductDetailsFragment productDetailsFragment = this.fragment;
        // Stores the number of cart lines, not units; a cart with three lines stores 3.
        productDetailsFragment.preferenceManager.setInt("total_line_items", shoppingCart.getLineItems().size());
        ProductDetailsFragment.trackFacebookAddToCart(productDetailsFragment, shoppingCart);
        AppConfigHolder.getInstance();
        productDetailsFragment.showCartBadge();
        ProductDetailsFragment.showAddToCartSuccessDialog(productDetailsFragment);
        // Tracks "addToCart" only when the fragment still has an activity and the shared
        // preference flag is enabled.
        if (((MainActivity) productDetailsFragment.getActivity()) != null && productDetailsFragment.sharedPrefs.isEnabled()) {
            ((MainActivity) productDetailsFragment.getActivity()).eventTracker.track("addToCart");
        }
    }

    @Override
    public final void onError(Throwable th) {
        // The stored cart is gone: a new cart is made for the item.
        if (addsItem) {
            fragment.cartViewModel.clearCartPreferences();
            fragment.addToCartWithNewCart(quantity, productCode, size);
            return;
        }
        String str = ProductDetailsFragment.TAG;
        th.getMessage();
        // The dialog's message and button label come from resource keys, and its button is handled
        // by CartDialogListener.
        DialogFragmentFactory.create(com.google.android.play.core.appupdate.d_2.s(this.fragment.getActivity(), "ecommerce_product_add_to_cart_failed_msg"),
                com.google.android.play.core.appupdate.d_2.s(this.fragment.getActivity(), "web_successsentconfirmbutton"))
                .show(this.fragment.getParentFragmentManager(), new CartDialogListener(), null);
    }
}
