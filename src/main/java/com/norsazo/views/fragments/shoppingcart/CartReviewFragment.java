/*
 * One-method interface that hands out a CheckoutStepsBinding, so callers can reach the step's
 * views without knowing its class.
 */
package com.norsazo.views.fragments.shoppingcart;

import com.norsazo.databinding.CheckoutStepsBinding;

/** The payment step under the name the loader consumers use (PaymentFragment implements it). */
public interface CartReviewFragment {
    CheckoutStepsBinding getBinding();
}
