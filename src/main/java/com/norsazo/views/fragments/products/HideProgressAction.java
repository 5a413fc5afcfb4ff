/*
 * Action that, when run, hides the product detail fragment's progress bar; it holds no other
 * state, so it can run any number of times.
 */
package com.norsazo.views.fragments.products;

import android.view.View;

public final class HideProgressAction implements io.reactivex.functions.Action {

    public final ProductDetailsFragment fragment;

    public HideProgressAction(ProductDetailsFragment productDetailsFragment) {
        this.fragment = productDetailsFragment;
    }

    @Override
    public final void run() {
        ProductDetailsFragment productDetailsFragment = this.fragment;
        productDetailsFragment.binding.progressLayout.progressBar.setVisibility(View.GONE);
    }
}
