/*
 * Handles a tap on the product detail screen's add-to-cart control. When the device is online, it
 * takes the article at the fragment's selectedArticleIndex and stores that article's number on the
 * fragment. It then asks the fragment to add currentPage units to the cart, logs an "add_to_cart"
 * analytics event and, when both price strings are present, builds a fresh AddToCartFBEvent on the
 * fragment. Products whose tinted-or-ready-mix value is anything but "Not Applicable" need a
 * chosen colour; without one only a toast is shown and no add call is made, though the analytics
 * steps still run. Offline, a network error dialog replaces all of this.
 */
package com.norsazo.views.fragments.products;

import android.os.Bundle;
import android.view.View;

import app.ui.clicks.BundleBuilder;

import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.entity.brands.Products;
import com.norsazo.entity.sku.Article;
import com.norsazo.framework.base.CustomToastDialog;
import com.norsazo.model.ProductToColourModel;
import com.norsazo.model.fbevent.AddToCartFBEvent;
import com.norsazo.utils.NetworkUtils;

import java.util.Collections;
import java.util.List;

public final class AddToCartClickListener implements View.OnClickListener {

    public final ProductDetailsFragment fragment;
    public final Products products;
    /**
     * The product's article (pack) list, indexed by the fragment's selectedArticleIndex; it may be
     * null or empty.
     */
    public final List articles;
    public final List selectedArticles;

    @Override
    public final void onClick(View view) {
        ProductDetailsFragment productDetailsFragment = fragment;
        Products product = products;
        List<Article> list = articles;
        String str = ProductDetailsFragment.TAG;
        // The online check gates the whole flow, so nothing reaches the fragment or analytics
        // without a connection.
        if (NetworkUtils.isOnline(productDetailsFragment.requireContext())) {
            androidx.appcompat.d_2.n("Product to Cart", "Click", productDetailsFragment.productName);
            String str2 = "";
            // Ends up as "color_type" in the analytics bundle; it stays empty unless a
            // colour-needing product has a chosen colour.
            String str3 = str2;
            // The constant is the receiver, so a null tinted-or-ready-mix value compares false and
            // takes the colour-required branch; "not applicable" in any letter case skips the
            // colour check.
            if (!"Not Applicable".equalsIgnoreCase(product.getTintedOrReadyMix())) {
                if (productDetailsFragment.hasSelectedColor()) {
                    // With a null or empty list, storedProductCode keeps whatever value it held
                    // before. Otherwise selectedArticleIndex must be within the list, or get
                    // throws IndexOutOfBoundsException.
                    if (list != null && list.size() > 0) {
                        ((Article) list.get(productDetailsFragment.selectedArticleIndex))
                                .getFriendlyPackSize();
                        productDetailsFragment.storedProductCode =
                                ((Article) list.get(productDetailsFragment.selectedArticleIndex))
                                        .getArticleNumber();
                    }
                    // currentPage is passed as the quantity, and the same value is logged as
                    // "quantity" below.
                    productDetailsFragment.addToCart(
                            productDetailsFragment.currentPage,
                            productDetailsFragment.storedProductCode,
                            productDetailsFragment.selectedColorUid);
                    // Set only after a successful add call on this branch, so the toast branch
                    // leaves color_type empty.
                    str3 = productDetailsFragment.selectedColorName;
                } else {
                    new CustomToastDialog(
                            productDetailsFragment.getContext(),
                            com.google.android.play.core.appupdate.d_2.s(
                                    productDetailsFragment.getContext(),
                                    "ecommerce_addcolour_cart"))
                            .show();
                }
            } else {
                // Products marked "Not Applicable" need no colour: the selected colour uid is
                // passed as the fragment holds it.
                if (list != null && list.size() > 0) {
                    ((Article) list.get(productDetailsFragment.selectedArticleIndex))
                            .getFriendlyPackSize();
                    productDetailsFragment.storedProductCode =
                            ((Article) list.get(productDetailsFragment.selectedArticleIndex))
                                    .getArticleNumber();
                }
                productDetailsFragment.addToCart(
                        productDetailsFragment.currentPage,
                        productDetailsFragment.storedProductCode,
                        productDetailsFragment.selectedColorUid);
            }
            // Pack size and both prices default to empty when there are no articles, which later
            // stops the FB event from being built.
            String friendlyPackSize = "";
            String friendlyPrice = str2;
            String price = friendlyPrice;
            if (list != null && list.size() > 0) {
                friendlyPackSize =
                        ((Article) list.get(productDetailsFragment.selectedArticleIndex))
                                .getFriendlyPackSize();
                friendlyPrice =
                        ((Article) list.get(productDetailsFragment.selectedArticleIndex))
                                .getFriendlyPrice();
                price = ((Article) list.get(productDetailsFragment.selectedArticleIndex)).getPrice();
            }
            Bundle bundle =
                    BundleBuilder.build(
                            "item_id",
                            productDetailsFragment.productKey,
                            "item_name",
                            product.getName());
            // Joins colour id, colour name and pack size with "|"; for example "C1", "White" and
            // "1L" give "C1|White|1L".
            bundle.putString(
                    "item_variant",
                    productDetailsFragment.selectedColorId
                            + "|"
                            + productDetailsFragment.selectedColorName
                            + "|"
                            + friendlyPackSize);
            bundle.putString("item_category", product.getCategoryName());
            // Quantity is stored as a string, e.g. currentPage 2 gives "2".
            bundle.putString(
                    "quantity", Integer.toString(productDetailsFragment.currentPage));
            bundle.putString("value", friendlyPrice);
            bundle.putString("color_type", str3);
            bundle.putString(
                    "currency",
                    com.google.android.play.core.appupdate.d_2.s(
                            productDetailsFragment.getContext(),
                            "firebase_currency_text"));
            AnalyticsTracker.getInstance().logEvent(bundle, "add_to_cart");
            // Both the raw price and the friendly price must be non-empty; otherwise
            // addToCartEvent keeps its earlier value.
            if (price != null && !price.isEmpty()
                    && friendlyPrice != null
                    && !friendlyPrice.isEmpty()) {
                // The content id is built from the product key, the colour uid and whether a
                // colour is chosen.
                String uid =
                        AnalyticsTracker.buildContentId(
                                productDetailsFragment.productKey,
                                productDetailsFragment.selectedColorUid,
                                productDetailsFragment.hasSelectedColor());
                List fromUids =
                        Collections.singletonList(
                                new AnalyticsTracker.AnalyticsEvent(
                                        uid, productDetailsFragment.currentPage));
                productDetailsFragment.addToCartEvent = new AddToCartFBEvent();
                productDetailsFragment.addToCartEvent.setFbContentList(fromUids);
                productDetailsFragment.addToCartEvent.setProductName(product.getName());
                productDetailsFragment.addToCartEvent.setFriendlyPrice(friendlyPrice);
                // parseDouble throws NumberFormatException if the converted price string is not a
                // number.
                productDetailsFragment.addToCartEvent.setPrice(
                        Double.parseDouble(
                                androidx.appcompat.d_2.a(productDetailsFragment.getContext(), price)));
            }
        } else {
            // The two error messages are joined with a single space into one dialog text.
            NetworkUtils.showDescriptionDialog(
                    productDetailsFragment.requireContext(),
                    com.google.android.play.core.appupdate.d_2.s(
                            productDetailsFragment.getContext(),
                            "akzo_storelocator_network_error_msg")
                            + " "
                            + com.google.android.play.core.appupdate.d_2.s(
                            productDetailsFragment.getContext(),
                            "akzo_storelocator_connection_error_msg"),
                    null);
        }
    }

    /**
     * Stores the fragment, the product and both lists for use when the click arrives.
     */
    public AddToCartClickListener(
            ProductDetailsFragment productDetailsFragment, Products products, List list, List list2,
            ProductToColourModel productToColourModel) {
        this.fragment = productDetailsFragment;
        this.products = products;
        this.articles = list;
        this.selectedArticles = list2;
    }
}
