/*
 * Receives the cart for OrderSummaryBottomSheet, reveals the views that subToDispCart hid and
 * fills them. It shows the line items, item count, subtotal, discount, delivery label and cost,
 * and total. The result is applied only while the sheet is added and its dialog is showing;
 * otherwise it is dropped.
 */
package com.norsazo.views.fragments.shoppingcart;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norsazo.adapters.OrderSummaryAdapter;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.google.android.play.core.appupdate.d_2;

import app.tasks.text.MessageBuilder;

import java.util.ArrayList;

public final class OrderSummarySheetObserver extends io.reactivex.observers.DisposableSingleObserver {
    public final OrderSummaryBottomSheet bottomSheet;

    public OrderSummarySheetObserver(OrderSummaryBottomSheet orderSummaryBottomSheet) {
        this.bottomSheet = orderSummaryBottomSheet;
    }

    @Override
    public final void onSuccess(Object obj) {
        ShoppingCart shoppingCart = (ShoppingCart) obj;
        OrderSummaryBottomSheet orderSummaryBottomSheet = this.bottomSheet;
        // The three checks cover a sheet that was removed, one that never got a dialog, and one
        // that was dismissed while the request was pending.
        if (orderSummaryBottomSheet.isAdded() && orderSummaryBottomSheet.getDialog() != null && orderSummaryBottomSheet.getDialog().isShowing()) {
            orderSummaryBottomSheet.binding.progressBar.setVisibility(View.GONE);
            orderSummaryBottomSheet.binding.contentLayout.setVisibility(View.VISIBLE);
            orderSummaryBottomSheet.binding.totalItemsText.setVisibility(View.VISIBLE);
            orderSummaryBottomSheet.binding.totalsLayout.setVisibility(View.VISIBLE);
            orderSummaryBottomSheet.binding.deliveryLabelText.setVisibility(View.VISIBLE);
            orderSummaryBottomSheet.getContext();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(orderSummaryBottomSheet.getContext(), LinearLayoutManager.VERTICAL, false);
            ArrayList arrayList = new ArrayList();
            arrayList.addAll(shoppingCart.getLineItems());
            OrderSummaryAdapter orderSummaryAdapter = new OrderSummaryAdapter(arrayList);
            orderSummaryBottomSheet.binding.itemsRecyclerView.setLayoutManager(linearLayoutManager);
            // The divider follows the list's vertical orientation and is left off after the last
            // item.
            MaterialDividerItemDecoration divider = new MaterialDividerItemDecoration(orderSummaryBottomSheet.requireContext(), linearLayoutManager.getOrientation());
            divider.setLastItemDecorated(false);
            orderSummaryBottomSheet.binding.itemsRecyclerView.addItemDecoration(divider);
            orderSummaryBottomSheet.binding.itemsRecyclerView.setAdapter(orderSummaryAdapter);
            // With four line items, the text is the homepage_total_items string followed by "
            // (4)".
            String str = d_2.s(orderSummaryBottomSheet.getContext(), "homepage_total_items") + " (" + shoppingCart.getLineItems().size() + ")";
            orderSummaryBottomSheet.binding.totalItemsText.setText(str);
            orderSummaryBottomSheet.binding.subtotalText.setText(shoppingCart.getDisplayItemTotal());
            if (!TextUtils.isEmpty(shoppingCart.getPromoCodeValue())) {
                orderSummaryBottomSheet.binding.discountLabel.setVisibility(View.VISIBLE);
                orderSummaryBottomSheet.binding.discountText.setVisibility(View.VISIBLE);
                // A null discount total leaves an empty text while the label stays visible.
                // Otherwise the value gets a leading minus, so 2.50 becomes -2.50.
                orderSummaryBottomSheet.binding.discountText.setText(shoppingCart.getDisplayPromotionDiscountTotal() == null ? "" : MessageBuilder.of("-").append(shoppingCart.getDisplayPromotionDiscountTotal()).toString());
            }
            // An empty or null label, as after recreation through the no-argument constructor,
            // leaves the layout's own text in place.
            if (!TextUtils.isEmpty(orderSummaryBottomSheet.deliveryLabel)) {
                orderSummaryBottomSheet.binding.deliveryLabelText.setText(orderSummaryBottomSheet.deliveryLabel);
            }
            orderSummaryBottomSheet.binding.deliveryCostText.setText(shoppingCart.getDisplayShipTotal());
            orderSummaryBottomSheet.binding.totalText.setText(shoppingCart.getDisplayTotal());
        }
    }

    @Override
    public final void onError(Throwable th) {
        // contentLayout is shown so the sheet is not left blank. The item count, totals and
        // delivery label stay invisible from subToDispCart.
        this.bottomSheet.binding.progressBar.setVisibility(View.GONE);
        this.bottomSheet.binding.contentLayout.setVisibility(View.VISIBLE);
    }
}
