/*
 * Single-method callback: the cart item list passes the tapped LineItem to the screen.
 */
package com.norsazo.views.fragments.shoppingcart;

import com.norsazo.model.shoppingcart.cartdetails.LineItem;

/** A cart screen as the cart item list sees it: told which line was tapped. */
public interface CartFragment {
    void onLineItemClick(LineItem lineItem);
}
