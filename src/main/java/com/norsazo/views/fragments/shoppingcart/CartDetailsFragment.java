/*
 * One-method interface that hands out a StepProgressBinding, so callers can reach the step's views
 * without knowing its class.
 */
package com.norsazo.views.fragments.shoppingcart;

import com.norsazo.databinding.StepProgressBinding;

/** The confirmation step under the name the loader consumers use (PaymentConfirmationFragment implements it). */
public interface CartDetailsFragment {
    StepProgressBinding getBinding();
}
