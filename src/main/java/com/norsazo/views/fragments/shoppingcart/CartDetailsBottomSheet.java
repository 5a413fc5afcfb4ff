/*
 * Subclass of OrderSummaryBottomSheet whose showSheet only passes the given FragmentManager on to
 * showOrderSummary.
 */
package com.norsazo.views.fragments.shoppingcart;

import androidx.fragment.app.FragmentManager;

/** The order summary sheet under the name the delivery step opens it by. */
public class CartDetailsBottomSheet extends OrderSummaryBottomSheet {
    public void showSheet(FragmentManager fragmentManager) {
        showOrderSummary(fragmentManager);
    }
}
