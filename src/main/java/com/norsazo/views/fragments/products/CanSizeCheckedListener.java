/*
 * Reacts to a can-size option becoming checked on the product detail screen. It makes the option's
 * position the fragment's selected article, logs the pack size, shows the given price text when it
 * is non-empty and refreshes the hazard section for that article. It may then send a lead request
 * with the article list. Unchecking an option does nothing.
 */
package com.norsazo.views.fragments.products;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import app.ui.clicks.BundleBuilder;

import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.entity.sku.Article;

import java.util.List;

public final class CanSizeCheckedListener
        implements android.widget.CompoundButton.OnCheckedChangeListener {

    public final ProductDetailsFragment fragment;
    public final int position;
    public final String text;
    public final java.util.List articles;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Only a check, not an uncheck, changes state, so an option losing its check leaves the
        // current selection alone.
        if (!z) {
            return;
        }
        ProductDetailsFragment productDetailsFragment = fragment;
        int selectedIndex = position;
        String friendlyPrice = text;
        List<Article> list = articles;
        // Set first because the hazard section and the lead request below read the fragment's
        // index, not the local one; position must be inside the list or get throws.
        productDetailsFragment.selectedArticleIndex = selectedIndex;
        Bundle bundle =
                BundleBuilder.create(
                        "can_size",
                        list.get(selectedIndex).getFriendlyPackSize());
        AnalyticsTracker.getInstance()
                .logEvent(bundle, "product_detail_can_size");
        // A null or empty price leaves the price view's text and visibility as they were.
        if (friendlyPrice != null && !friendlyPrice.equalsIgnoreCase("")) {
            productDetailsFragment.detailsBinding.priceText.setVisibility(View.VISIBLE);
            productDetailsFragment.detailsBinding.priceText.setText(friendlyPrice);
        }
        productDetailsFragment.setupHazardSection(
                (Article) list.get(productDetailsFragment.selectedArticleIndex));
        if (productDetailsFragment.selectedArticleIndex != -1) {
            // A lead is sent when a colour is chosen, or with no colour once the first load is
            // over; on the first load with no colour, no lead is sent.
            if (productDetailsFragment.hasSelectedColor()) {
                productDetailsFragment.sendHatchLead(list);
            } else if (!productDetailsFragment.isFirstLoad) {
                productDetailsFragment.sendHatchLead(list);
            }
        }
    }

    public CanSizeCheckedListener(
            ProductDetailsFragment productDetailsFragment, int i, String str,
            java.util.List list) {
        this.fragment = productDetailsFragment;
        this.position = i;
        this.text = str;
        this.articles = list;
    }
}
