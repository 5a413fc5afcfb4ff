/*
 * RxJava Action that hides AddressFragment's loading progress bar when run. It ignores all stream
 * data.
 */
package com.norsazo.views.fragments.shoppingcart;

import android.view.View;

import io.reactivex.functions.Action;

public final class HideBannerRunnable implements Action {
    public final AddressFragment fragment;

    public HideBannerRunnable(AddressFragment addressFragment) {
        this.fragment = addressFragment;
    }

    @Override
    public final void run() {
        AddressFragment addressFragment = fragment;
        addressFragment.binding.loadingLayout.progressBar.setVisibility(View.GONE);
    }
}
