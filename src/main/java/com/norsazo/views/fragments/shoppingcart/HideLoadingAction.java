/*
 * RxJava Action that hides ShoppingCartFragment's progress bar when run. Mode 0 and every other
 * mode take the same step, so the mode value does not change the result.
 */
package com.norsazo.views.fragments.shoppingcart;

import android.view.View;

import io.reactivex.functions.Action;

public final class HideLoadingAction implements Action {

    public final int mode;
    public final ShoppingCartFragment fragment;

    public HideLoadingAction(ShoppingCartFragment shoppingCartFragment, int mode) {
        this.mode = mode;
        this.fragment = shoppingCartFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                fragment.binding.loadingLayout.progressBar.setVisibility(View.GONE);
                return;
            default:
                fragment.binding.loadingLayout.progressBar.setVisibility(View.GONE);
                return;
        }
    }
}
