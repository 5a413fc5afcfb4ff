/*
 * Action that hides the loading bar of one of three fragments, chosen by kind: 0 is product
 * detail, 1 is delivery options, and any other value is payment. For delivery options and payment
 * it also makes the content layout visible, so their content appears only once loading ends. The
 * target must match the kind or the cast throws ClassCastException.
 */
package com.norsazo.views.fragments.products;

import android.view.View;

import com.norsazo.framework.base.BaseFragment;
import com.norsazo.views.fragments.shoppingcart.DeliveryOptionsFragment;
import com.norsazo.views.fragments.shoppingcart.PaymentFragment;

public final class HideLoaderAction implements io.reactivex.functions.Action {

    public final int kind;
    public final BaseFragment target;

    public HideLoaderAction(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.target = baseFragment;
    }

    @Override
    public final void run() {
        // kind selects the fragment whose loader is hidden
        switch (this.kind) {
            case 0:
                ProductDetailsFragment f = (ProductDetailsFragment) this.target;
                f.binding.progressLayout.progressBar.setVisibility(View.GONE);
                return;
            case 1:
                DeliveryOptionsFragment deliveryOptionsFragment = (DeliveryOptionsFragment) this.target;
                int i = DeliveryOptionsFragment.REQUEST_CODE;
                deliveryOptionsFragment.binding.progressLayout.progressBar.setVisibility(View.GONE);
                // The bar is hidden before the content is shown, so the two are never visible
                // together once this runs.
                deliveryOptionsFragment.binding.contentLayout.setVisibility(View.VISIBLE);
                return;
            default:
                PaymentFragment paymentFragment = (PaymentFragment) this.target;
                i = PaymentFragment.DEFAULT_VALUE;
                paymentFragment.binding.progressLayout.progressBar.setVisibility(View.GONE);
                paymentFragment.binding.contentLayout.setVisibility(View.VISIBLE);
                return;
        }
    }
}
