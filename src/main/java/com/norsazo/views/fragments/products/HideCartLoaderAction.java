/*
 * Action that hides a progress bar when run. Kind 0 targets the product detail fragment and any
 * other kind the shopping cart fragment; a target of another type makes the cast throw
 * ClassCastException.
 */
package com.norsazo.views.fragments.products;

import android.view.View;

import com.norsazo.framework.base.BaseFragment;
import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment;

public final class HideCartLoaderAction implements io.reactivex.functions.Action {

    public final int kind;
    public final BaseFragment target;

    public HideCartLoaderAction(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.target = baseFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ProductDetailsFragment f = (ProductDetailsFragment) this.target;
                f.binding.progressLayout.progressBar.setVisibility(View.GONE);
                return;
            default:
                ((ShoppingCartFragment) this.target).binding.progressLayout.progressBar.setVisibility(View.GONE);
                return;
        }
    }
}
