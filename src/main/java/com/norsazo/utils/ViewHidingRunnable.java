/*
 * An Rx Action whose classId picks the step. Id 0 calls onFinish on a login callback, 1 hides the
 * paint calculator progress bar, and 2 or any other id hides the payment progress bar. The
 * target's type must match its id, or the cast throws.
 */
package com.norsazo.utils;

import com.norsazo.views.fragments.paintcalculator.PaintCalculatorFragment2;
import com.norsazo.views.fragments.shoppingcart.PaymentFragment;
import android.view.View;

public final class ViewHidingRunnable implements io.reactivex.functions.Action {
    public final int classId;
    public final Object target;

    @Override
    public final void run() {
        int i = this.classId;
        if (i == 0) {
            ((AuthRepository.LoginCallback) this.target).onFinish();
        } else if (i == 1) {
            ((PaintCalculatorFragment2) this.target).binding.progressLayout.progressBar.setVisibility(View.GONE);
        } else if (i != 2) {
            int i2 = PaymentFragment.DEFAULT_VALUE;
            ((PaymentFragment) this.target).binding.progressLayout.progressBar.setVisibility(View.GONE);
        } else {
            int i3 = PaymentFragment.DEFAULT_VALUE;
            ((PaymentFragment) this.target).binding.progressLayout.progressBar.setVisibility(View.GONE);
        }
    }

    public ViewHidingRunnable(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }
}
