/*
 * Consumer for the retailer lookup on the product detail screen, chosen by kind. Kind 0 takes a
 * HatchResponse. When its status is 200 and the retailer list is non-empty, it shows a buy-online
 * button, either in the idea-space layout or the regular one, wired to open the retailer list, and
 * shows the buy-online container. Otherwise it falls back to the store locator, unless the
 * fragment has an idea space. Any other kind receives the Disposable at subscription and shows the
 * progress bar.
 */
package com.norsazo.views.fragments.products;

import android.view.View;

import app.ui.clicks.WrappingClickListener;

import com.norsazo.model.hatchmodel.HatchResponse;
import com.norsazo.model.hatchmodel.Retailer;
import com.norsazo.model.hatchmodel.Tags;

import java.util.List;

public final class HatchResponseConsumer implements io.reactivex.functions.Consumer {

    public final int kind;
    public final ProductDetailsFragment fragment;

    public HatchResponseConsumer(ProductDetailsFragment productDetailsFragment, int i) {
        this.kind = i;
        this.fragment = productDetailsFragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Shows the buy-online entry points when retailers were found
                ProductDetailsFragment productDetailsFragment = this.fragment;
                HatchResponse hatchResponse = (HatchResponse) obj;
                String str = ProductDetailsFragment.TAG;
                productDetailsFragment.getClass();
                // Status 404 with retailers, or status 200 with an empty retailer list, both take
                // this fallback; a null status throws NullPointerException on intValue().
                if (hatchResponse.getIceleadsInterface().getStatus().intValue() != 200 || hatchResponse.getIceleadsInterface().getRetailers().getRetailer().isEmpty()) {
                    // With an idea space, a failed lookup shows nothing at all.
                    if (!productDetailsFragment.hasIdeaSpace) {
                        productDetailsFragment.setupStoreLocator();
                        return;
                    }
                    return;
                }
                int intValue = hatchResponse.getIceleadsInterface().getStatus();
                List<Retailer> retailer = hatchResponse.getIceleadsInterface().getRetailers().getRetailer();
                Tags tags = hatchResponse.getIceleadsInterface().getTags();
                if (intValue == 200 && retailer != null && retailer.size() > 0) {
                    // The idea-space layout shows both a container and a button wired to
                    // WrappingClickListener(2, ...). The regular layout shows only its button,
                    // wired to FilterClickListener kind 0, which opens the retailer dialog.
                    if (productDetailsFragment.hasIdeaSpace) {
                        productDetailsFragment.contentBinding.ideaBuyOnlineContainer.setVisibility(View.VISIBLE);
                        productDetailsFragment.contentBinding.ideaBuyOnlineButton.setVisibility(View.VISIBLE);
                        productDetailsFragment.contentBinding.ideaBuyOnlineButton.setOnClickListener(new WrappingClickListener(2, productDetailsFragment, retailer, tags));
                    } else {
                        productDetailsFragment.contentBinding.buyOnlineButton.setVisibility(View.VISIBLE);
                        productDetailsFragment.contentBinding.buyOnlineButton.setOnClickListener(new FilterClickListener(productDetailsFragment, retailer, tags, 0));
                    }
                    // This container is shown for both layouts.
                    productDetailsFragment.storeLocatorBinding.buyOnlineContainer.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                // Shows the loader once the request is subscribed
                ProductDetailsFragment productDetailsFragment2 = this.fragment;
                // Arrives at subscription, so the bar appears as soon as the request starts.
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) obj;
                productDetailsFragment2.binding.progressLayout.progressBar.setVisibility(View.VISIBLE);
                return;
        }
    }
}
