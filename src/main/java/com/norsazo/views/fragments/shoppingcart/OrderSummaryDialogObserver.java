/*
 * Receives the cart for OrderSummaryDialogFragment and fills its views. It sets the item count
 * with a title string and the display total, and builds a recycler list of every line item
 * followed by one OrderSummarySubTotal row with delivery cost, subtotal and any promotion
 * discount. When the list has more than five rows, its height is capped at half the screen. Errors
 * only hide the progress bar.
 */
package com.norsazo.views.fragments.shoppingcart;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norsazo.adapters.OrderSummaryAdapter;
import com.norsazo.model.shoppingcart.cartdetails.OrderSummarySubTotal;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.google.android.play.core.appupdate.d_2;

import java.util.ArrayList;

public final class OrderSummaryDialogObserver extends io.reactivex.observers.DisposableSingleObserver {
    public final OrderSummaryDialogFragment dialogFragment;

    public OrderSummaryDialogObserver(OrderSummaryDialogFragment orderSummaryDialogFragment) {
        this.dialogFragment = orderSummaryDialogFragment;
    }

    @Override 
    public final void onSuccess(Object obj) {
        ShoppingCart shoppingCart = (ShoppingCart) obj;
        OrderSummaryDialogFragment orderSummaryDialogFragment = this.dialogFragment;
        // A null context means the fragment is no longer attached, so the result is dropped rather
        // than touching its views.
        if (orderSummaryDialogFragment.getContext() == null) {
            return;
        }
        orderSummaryDialogFragment.binding.progressBar.setVisibility(View.GONE);
        // With three line items, this reads "3 " followed by the item title string.
        orderSummaryDialogFragment.binding.itemCountText.setText(shoppingCart.getLineItems().size() + " " + d_2.s(orderSummaryDialogFragment.getContext(), "ecommerce_item_title"));
        orderSummaryDialogFragment.binding.totalText.setText(shoppingCart.getDisplayTotal());
        orderSummaryDialogFragment.getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(orderSummaryDialogFragment.getContext(), LinearLayoutManager.VERTICAL, false);
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(shoppingCart.getLineItems());
        OrderSummarySubTotal orderSummarySubTotal = new OrderSummarySubTotal();
        orderSummarySubTotal.setDeliveryCost(shoppingCart.getDisplayShipTotal());
        orderSummarySubTotal.setSubTotal(shoppingCart.getDisplayItemTotal());
        // The discount fields are set only when a promo code is present. The amount gets a leading
        // minus sign, so a display discount of 5.00 becomes -5.00.
        if (!TextUtils.isEmpty(shoppingCart.getPromoCodeValue())) {
            orderSummarySubTotal.setDiscountApplied(true);
            orderSummarySubTotal.setDiscountAmount("-" + shoppingCart.getDisplayPromotionDiscountTotal());
            orderSummarySubTotal.setDiscountCode(shoppingCart.getPromoCodeValue());
        }
        arrayList.add(orderSummarySubTotal);
        orderSummaryDialogFragment.binding.itemsRecyclerView.setLayoutManager(linearLayoutManager);
        orderSummaryDialogFragment.binding.itemsRecyclerView.setAdapter(new OrderSummaryAdapter(arrayList));
        // The subtotal row counts toward the limit, so the cap applies from five line items up: 5
        // items plus 1 subtotal row make 6 rows.
        if (arrayList.size() > 5) {
            // Limit the list to half of the screen height
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager) orderSummaryDialogFragment.getContext().getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
            // The height is converted to dp, halved, truncated and converted back to pixels. For
            // example, a 2400 px screen at density 3.0 is 800 dp, half is 400, and 480 dpi / 160 =
            // 3.0 gives 1200 px. The width stays WRAP_CONTENT, the -2 passed above.
            float halfHeightDp = (int) (Math.round(displayMetrics.heightPixels / displayMetrics.density) * 0.5);
            layoutParams.height = (int) (orderSummaryDialogFragment.getContext().getResources().getDisplayMetrics().densityDpi / 160.0F * halfHeightDp);
            orderSummaryDialogFragment.binding.itemsRecyclerView.setLayoutParams(layoutParams);
        }
    }

    @Override 
    public final void onError(Throwable th) {
        this.dialogFragment.binding.progressBar.setVisibility(View.GONE);
    }
}
