/*
 * RxJava Consumer that ignores the emitted value and makes ShoppingCartFragment's progress bar
 * visible. Mode 0 and every other mode do the same, so it fits a stream of any element type.
 */
package com.norsazo.views.fragments.shoppingcart;

import android.view.View;

import io.reactivex.functions.Consumer;

public final class ShowLoadingConsumer implements Consumer {
    public final int mode;
    public final ShoppingCartFragment fragment;

    public ShowLoadingConsumer(ShoppingCartFragment shoppingCartFragment, int mode) {
        this.mode = mode;
        this.fragment = shoppingCartFragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                fragment.binding.loadingLayout.progressBar.setVisibility(View.VISIBLE);
                return;
            default:
                fragment.binding.loadingLayout.progressBar.setVisibility(View.VISIBLE);
                return;
        }
    }
}
