/*
 * Connects a buy-from-retailer layout to the androidx data binding runtime without binding any
 * data values. The public constructor has ViewDataBinding.mapBindings walk the inflated tree into
 * a nine-slot array, using sViewsWithIds to place each id. The private constructor passes four of
 * those views to the base class. One dirty-flag word holds the binding state: invalidateAll sets
 * it and schedules a rebind, executeBindings clears it without touching any view, and
 * hasPendingBindings tests it for nonzero.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.framework.base.SimpleTextView;

public final class BuyFromRetailerBinding extends BuyFromRetailerBaseBinding {


    /**
     * Maps each view id to its slot in the bindings array. Ids fill slots 1 to 8, and slot 0 is
     * left for the tagged root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_add_cart_from_retailer_product_details, 1);
        sViewsWithIds.put(R.id.buy_online_from_retailer, 2);
        sViewsWithIds.put(R.id.buy_from_retailer, 3);
        sViewsWithIds.put(R.id.buy_from_retailer_tv, 4);
        sViewsWithIds.put(R.id.buy_online, 5);
        sViewsWithIds.put(R.id.add_to_cart, 6);
        sViewsWithIds.put(R.id.iv_buy_from_retialer, 7);
        sViewsWithIds.put(R.id.tv_buy_online_for_expert, 8);
    }

    public long mDirtyFlags;

    public BuyFromRetailerBinding(View paramView, DataBindingComponent paramDataBindingComponent) {
        // The count 9 is one root slot plus the eight ids above, so every index up to 8 has a
        // place in the array.
        this(paramView, paramDataBindingComponent, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 9, null, sViewsWithIds));
    }

    // Receives the views mapped by the public constructor.
    private BuyFromRetailerBinding(View paramView, DataBindingComponent paramDataBindingComponent, Object[] bindings) {
        super(paramDataBindingComponent, paramView, (LinearLayout) bindings[3], (LinearLayout) bindings[2],
                (ConstraintLayout) bindings[1], (LinearLayout) bindings[7]);
        // -1 marks every bit dirty until invalidateAll, called below, overwrites it with 1.
        mDirtyFlags = -1;
        // type checks on views the binding does not keep
        LinearLayout addToCartLayout = (LinearLayout) bindings[6];
        SimpleTextView buyFromRetailerText = (SimpleTextView) bindings[4];
        LinearLayout buyOnlineLayout = (LinearLayout) bindings[5];
        LinearLayout buyOnlineForExpertLayout = (LinearLayout) bindings[8];

        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on its root view under the dataBinding key so the root can lead back
        // to it.
        paramView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
