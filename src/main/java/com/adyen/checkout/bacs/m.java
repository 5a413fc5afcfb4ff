/*
 * A checkbox listener. Kind 1 enables PaymentFragment's next button exactly while the box is
 * checked, and other kinds do nothing.
 */
package com.adyen.checkout.bacs;

import android.widget.CompoundButton;

import com.norsazo.views.fragments.shoppingcart.PaymentFragment;

/** An app listener R8 parked in this package (nothing of the payment library). Kind 1: the payment step can go on only while the terms are agreed to. */
public final class m implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public m(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Only toggles change the button, so its state before the first toggle is set elsewhere.
        if (kind == 1) ((PaymentFragment) target).binding.nextButton.setEnabled(checked);
    }
}
