/*
 * Handles the result of an add-to-cart request made from PaintCalculatorFragment2. On success it
 * hides the fragment's progress bar and stores the cart's line-item count in preferences. It then
 * logs an analytics add-to-cart entry for each selected colour and shows a ConfirmationSheet. On
 * failure it hands the throwable back to the fragment. The observer reads and writes fields of the
 * fragment it was built with, so that fragment must still hold its binding and preference manager
 * when the single completes.
 */
package com.norsazo.views.fragments.paintcalculator;

import android.os.Bundle;
import android.view.View;

import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.model.fbevent.AddToCartFBEvent;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.utils.AppConfigHolder;
import com.norsazo.views.ConfirmationSheet;
import io.reactivex.observers.DisposableSingleObserver;

public final class AddToCartObserver extends DisposableSingleObserver{

    public final
    PaintCalculatorFragment2 f;

    public AddToCartObserver(PaintCalculatorFragment2 fragment)
    {
        f=fragment;
    }


    @Override
    public final void onSuccess(Object o2) {
// The success value is cast to ShoppingCart, so the single this observer subscribes to must emit
// one.
ShoppingCart response=(ShoppingCart)o2;

        f.binding.progressLayout.progressBar.setVisibility(View.GONE);
        // The stored count is the size of the returned cart's line items; for example, a cart with
        // three lines stores 3.
        f.preferenceManager.setInt("total_line_items", response.getLineItems().size());

        if (f.selectedColors != null && f.selectedColors.size() > 0) {

            for (int i = 0; i < f.selectedColors.size(); i++) {
                // The event list is read by the same index as selectedColors, so events are paired
                // with colours by position.
                AddToCartFBEvent addToCartFBEvent = (AddToCartFBEvent) f.getAddToCartEvents().get(i);

                // Only events with a non-empty friendly price are logged, and a null entry is
                // skipped.
                if (addToCartFBEvent != null && addToCartFBEvent.getFriendlyPrice() != null && !addToCartFBEvent.getFriendlyPrice().isEmpty()) {
                    // The currency comes from the cart response, not from the event.
                    String currency = response.getCurrency();
                    AnalyticsTracker.getInstance(f.getContext())
                            .logAddToCart(f.getContext(),
                                    addToCartFBEvent.getFbContentList(),
                                    addToCartFBEvent.getProductName(),
                                    addToCartFBEvent.getPrice(),
                                    currency);
                }
            }
        }

        AppConfigHolder.getInstance();

        ConfirmationSheet confirmationSheet = new ConfirmationSheet(null,f,null);
        Bundle bundle = new Bundle();
        // The sheet receives its screen name, message, button labels and icon flag through this
        // arguments bundle before it is shown.
        bundle.putString("Screen Name", PaintCalculatorFragment2.TAG);
        bundle.putString("Confirmation Message",
                com.google.android.play.core.appupdate.d_2.s(f.getContext(),
                        "tooltips_akzo_products_productdetails_addtocartsuccesstitle"));

        bundle.putString("Positive Button",
                com.google.android.play.core.appupdate.d_2.s(f.getActivity(), "ecommerce_continue_shopping_msg"));
        bundle.putString("Negative Button",
                com.google.android.play.core.appupdate.d_2.s(f.getActivity(), "ecommerce_view_cart_title"));
        bundle.putBoolean("hideAlertIconFlag", true);
        confirmationSheet.setArguments(bundle);
        confirmationSheet.showSheet(f.getFragmentManager());
    }

    @Override
    public final void onError(Throwable e) {
        f.onAddToCartFailed(e);
    }
}
