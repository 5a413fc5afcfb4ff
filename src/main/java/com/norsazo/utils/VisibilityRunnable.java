/*
 * An Rx Action whose classId picks which screen's loading view to hide. Id 0 hides a login
 * fragment's bar reached through the target, 1 the paint calculator's, and 2 the address form's.
 * Any other id hides the shopping cart's loadingView rather than a progress bar. The target's type
 * must match its id, or the cast throws.
 */
package com.norsazo.utils;

import com.norsazo.viewmodels.fragmentviewmodel.LoginCallbackAdapter;
import com.norsazo.views.fragments.login.EmailSentCallback;
import com.norsazo.views.fragments.paintcalculator.PaintCalculatorFragment2;
import com.norsazo.views.fragments.shoppingcart.AddressFragment;
import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment;
import com.google.android.libraries.places.api.net.PlacesClient;
import android.view.View;

public final class VisibilityRunnable implements io.reactivex.functions.Action {
    public final int classId;
    public final Object target;

    @Override
    public final void run() {
        int i = this.classId;
        // For id 0 the target is cast through ProfileMarkerA to LoginCallbackAdapter, whose
        // callback must be an EmailSentCallback holding the fragment.
        if (i == 0) {
            ((EmailSentCallback) ((LoginCallbackAdapter) (AuthRepository.ProfileMarkerA) this.target).callback).fragment.binding.progressBar.setVisibility(View.GONE);
        } else if (i == 1) {
            ((PaintCalculatorFragment2) this.target).binding.progressLayout.progressBar.setVisibility(View.GONE);
        } else if (i == 2) {
            AddressFragment addressFragment = (AddressFragment) this.target;
            PlacesClient placesClient = AddressFragment.placesClient;
            addressFragment.binding.progressLayout.progressBar.setVisibility(View.GONE);
        } else {
            ((ShoppingCartFragment) this.target).binding.progressLayout.loadingView.setVisibility(View.GONE);
        }
    }

    public VisibilityRunnable(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }
}
