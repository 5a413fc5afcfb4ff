/*
 * Observes lists of existing testers for the product detail screen. A list is checked only when
 * the product has a positive spreading rate, at least one coat and a non-empty space id. If no
 * tester in the list matches the product's id, ignoring case, the tester section is shown and its
 * button is wired to WrappingActionListener(8, ...). Errors and completion change nothing on
 * screen.
 */
package com.norsazo.views.fragments.products;

import android.view.View;

import app.ui.clicks.WrappingActionListener;

import com.norsazo.entity.brands.Products;
import com.norsazo.entity.testers.Testers;
import com.norsazo.utils.AppUtils;

import java.util.Iterator;
import java.util.List;

public final class TesterCheckObserver extends io.reactivex.observers.DisposableObserver {
    public final ProductDetailsFragment fragment;
    public final CartItemData productWrapper;

    public TesterCheckObserver(ProductDetailsFragment productDetailsFragment, CartItemData cartItemData) {
        this.fragment = productDetailsFragment;
        this.productWrapper = cartItemData;
    }

    @Override
    public final void onError(Throwable th) {
        String str = ProductDetailsFragment.TAG;
        th.getMessage();
    }

    @Override
    public final void onNext(Object obj) {
        List<Testers> list = (List) obj;
        ProductDetailsFragment productDetailsFragment = this.fragment;
        CartItemData cartItemData = this.productWrapper;
        String str = ProductDetailsFragment.TAG;
        productDetailsFragment.getClass();
        Products products = cartItemData.products;
        // A spreading rate of 0, zero coats or an empty space id skips the check, and the tester
        // section is left as it was.
        if (products.getSpreadingRate() > 0.0f && products.getNumberOfCoats() > 0 && !AppUtils.isNullOrEmpty(cartItemData.spaceId)) {
            String productId = products.getProductId();
            Iterator<Testers> it = list.iterator();
            boolean z = false;
            // Stops at the first tester whose id matches the product's; with an empty list no
            // match is found and the tester is offered.
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (it.next().getProductId().equalsIgnoreCase(productId)) {
                    z = true;
                    break;
                }
            }
            // Offers a tester only when none exists for this product yet
            if (!z) {
                // This observer only shows the section and never hides it, so a later list that
                // does contain a match leaves a section shown earlier still visible.
                productDetailsFragment.storeLocatorBinding.testerContainer.setVisibility(View.VISIBLE);
                productDetailsFragment.storeLocatorBinding.testerButton.setOnClickListener(new WrappingActionListener(8, productDetailsFragment, cartItemData));
            }
        }
    }

    @Override
    public final void onComplete() {
    }
}
