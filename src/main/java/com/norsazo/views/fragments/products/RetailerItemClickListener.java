/*
 * Handles a tap on a row of the retailer list. It reads the selected article's pack size, logs a
 * "buy_online" analytics event with product, colour, pack, retailer name and source "Mobile", and
 * then opens the chosen retailer's purchase link with "&CID=app_vis" appended.
 */
package com.norsazo.views.fragments.products;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.model.hatchmodel.Retailer;
import com.norsazo.utils.AppUtils;

import java.util.List;

public final class RetailerItemClickListener implements AdapterView.OnItemClickListener {

    public final ProductDetailsFragment fragment;
    public final List retailers;

    public RetailerItemClickListener(ProductDetailsFragment productDetailsFragment, List list) {
        this.fragment = productDetailsFragment;
        this.retailers = list;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        ProductDetailsFragment fragment = this.fragment;
        List<Retailer> retailers = this.retailers;
        // The fragment's article list must hold selectedArticleIndex, or get throws
        // IndexOutOfBoundsException.
        String friendlyPackSize = fragment.articles.get(fragment.selectedArticleIndex).getFriendlyPackSize();
        androidx.appcompat.d_2.n("Retailer Selected", "Click", retailers.get(i).getName());
        Bundle bundle = new Bundle();
        bundle.putString("item_id", fragment.productKey);
        bundle.putString("item_name", fragment.productName);
        // Joins colour id, colour name and pack size with "|", e.g. "C1|White|1L".
        bundle.putString("item_variant", fragment.selectedColorId + "|" + fragment.selectedColorName + "|" + friendlyPackSize);
        bundle.putString("content", retailers.get(i).getName());
        bundle.putString("source", "Mobile");
        AnalyticsTracker.getInstance().logEvent(bundle, "buy_online");
        AppUtils.openUrl(fragment.getContext(), retailers.get(i).getPurchaseLink().concat("&CID=app_vis"));
    }
}
