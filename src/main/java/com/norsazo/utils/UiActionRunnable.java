/*
 * An Rx Action whose classId picks a target type and a UI step to run. Id 0 hides the login
 * progress bar and re-enables input. Id 1 moves MainActivity to the products tab and shows an
 * add-to-cart dialog. Id 2 hides the delivery options progress bar, and any other id hides the
 * payment progress bar. The target must have the type its id expects, or the cast throws.
 */
package com.norsazo.utils;

import com.norsazo.viewmodels.fragmentviewmodel.LoginViewModelListener;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.login.LoginResponseHandler;
import com.norsazo.views.fragments.shoppingcart.DeliveryOptionsFragment;
import com.norsazo.views.fragments.shoppingcart.PaymentFragment;
import android.view.View;

public final class UiActionRunnable implements io.reactivex.functions.Action {
    public final int classId;
    public final Object target;

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                // The target is cast through ProfileMarkerC to LoginViewModelListener. Its
                // listener must be a LoginResponseHandler, whose fragment holds the binding.
                LoginResponseHandler delegate = (LoginResponseHandler) ((LoginViewModelListener) (AuthRepository.ProfileMarkerC) this.target).listener;
                delegate.fragment.binding.progressBar.setVisibility(View.GONE);
                delegate.fragment.setInputEnabled(true);
                return;
            case 1:
                MainActivity mainActivity2 = (MainActivity) this.target;
                boolean z = MainActivity.isAppForeground;
                mainActivity2.checkBottomNavItem(1);
                mainActivity2.navigateToTab(4, null); // 4 is the products host (drawer and push products route)
                // The dialog text comes from d_2.s, called with the activity and the key
                // errormessages_deeplink_product.
                mainActivity2.showAddToCartDialog(com.google.android.play.core.appupdate.d_2.s(mainActivity2, "errormessages_deeplink_product"));
                return;
            case 2:
                DeliveryOptionsFragment deliveryOptionsFragment = (DeliveryOptionsFragment) this.target;
                int i = DeliveryOptionsFragment.REQUEST_CODE;
                deliveryOptionsFragment.binding.progressLayout.progressBar.setVisibility(View.GONE);
                return;
            default:
                PaymentFragment paymentFragment = (PaymentFragment) this.target;
                int i2 = PaymentFragment.DEFAULT_VALUE;
                paymentFragment.binding.progressLayout.progressBar.setVisibility(View.GONE);
                return;
        }
    }

    public UiActionRunnable(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }
}
