/*
 * Carries out one of several unrelated click actions chosen by a kind number, using a target and a
 * value captured when the listener was built. Each case casts target and value to the types its
 * action needs, so the caller must pair each kind with matching objects. Kinds 1, 3 and 6 act on
 * the UI directly, while kind 5 publishes the value on the stores RxBus.
 */
package com.norsazo.adapters;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import androidx.fragment.app.FragmentActivity;
import com.norsazo.framework.base.AlertViewDialog;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.myorders.OrderDetailsFragment;
import com.norsazo.views.fragments.userprofile.UserProfileFragment;

/**
 * Click with a captured value, by kind: 1 opens an order's details, 3 closes the camera-permission
 * dialog and opens the app's system settings, 5 shows a store's info card, 6 shows the profile photo full size.
 */
public final class ItemClickListener2 implements View.OnClickListener {
    /**
     * Selects the case in onClick; the same fields are cast to different types in each case.
     */
    public final int kind;
    /**
     * Kind 1 expects the OrderHistoryAdapter, kind 3 the open AlertViewDialog, and kind 6 the
     * UserProfileFragment.
     */
    public final Object target;
    /**
     * Kind 1 expects a ShoppingCart, kind 3 the FragmentActivity, kind 5 the picked store, and
     * kind 6 a Bitmap.
     */
    public final Object value;

    public ItemClickListener2(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 1: {
                OrderDetailsFragment details = new OrderDetailsFragment();
                Bundle args = new Bundle();
                // The cart travels as a Serializable under "orders", so ShoppingCart must
                // implement Serializable.
                args.putSerializable("orders", (ShoppingCart) value);
                details.setArguments(args);
                ((MainActivity) ((OrderHistoryAdapter) target).context).showFragment(details, OrderDetailsFragment.class.getName());
                return;
            }
            case 3: {
                FragmentActivity activity = (FragmentActivity) value;
                ((AlertViewDialog) target).dismiss();
                // The package URI is built from the activity's own package name, so settings opens
                // this app's details page.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
                return;
            }
            case 5:
                // a store picked in the finder's list (PlaceAdapter): its info card opens (StoreInfoFragment)
                com.norsazo.views.fragments.stores.utils.RxBus.getInstance().storesSubject.onNext(java.util.Collections.singletonList(value));
                // Emits the one-store list first and the selection event second, both on the same
                // RxBus instance.
                com.norsazo.views.fragments.stores.utils.RxBus.getInstance().storeEvents.onNext("SELECTED_STORE_FROM_LIST");
                return;
            case 6: {
                UserProfileFragment fragment = (UserProfileFragment) target;
                // The photo options sheet is closed first, so the full-size dialog appears on its
                // own.
                fragment.photoOptionsSheet.dismiss();
                Dialog dialog = new Dialog(fragment.requireContext());
                ImageView image = new ImageView(fragment.requireContext());
                // The dialog's only content is an ImageView showing the captured bitmap.
                image.setImageBitmap((Bitmap) value);
                dialog.setContentView(image);
                dialog.show();
                return;
            }
            // Any other kind leaves the click without effect.
            default:
        }
    }
}
