/*
 * One-method interface that hands out the delivery step's FragmentDeliveryOptionsBinding, so
 * callers can reach its views without knowing its class.
 */
package com.norsazo.views.fragments.shoppingcart;

import com.norsazo.databinding.FragmentDeliveryOptionsBinding;

/** The delivery step under the name the loader consumers use (DeliveryOptionsFragment implements it). */
public interface CartItemsFragment {
    FragmentDeliveryOptionsBinding getBinding();
}
