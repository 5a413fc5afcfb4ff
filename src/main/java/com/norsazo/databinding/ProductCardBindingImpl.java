/*
 * Binds a card layout to ProductCompareCardBinding. The card has a product section (image, delete
 * icon, name) and an add-product section. Nine ids take slots 1 to 9 and the root ConstraintLayout
 * takes slot 0, and the constructor casts slots into the superclass arguments. One flag word
 * tracks pending work: invalidateAll sets it and executeBindings clears it.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.norsazo.cooper.sg.dulux.R;

public final class ProductCardBindingImpl extends ProductCompareCardBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.cl_compared_product, 2);
        sViewsWithIds.put(R.id.cl_iv_product, 3);
        sViewsWithIds.put(R.id.iv_product, 4);
        sViewsWithIds.put(R.id.ic_delete_product, 5);
        sViewsWithIds.put(R.id.tv_product, 6);
        sViewsWithIds.put(R.id.cl_add_product, 7);
        sViewsWithIds.put(R.id.iv_add_proudct, 8);
        sViewsWithIds.put(R.id.tv_add_product, 9);
    }

    public long mDirtyFlags = -1L;

    public ProductCardBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 10 covers indices 0 to 9; there is no include table, so null is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ProductCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is cardView (1), cl_add_product (7), cl_compared_product (2),
        // ic_delete_product (5), iv_product (4), tv_product (6). Slots of the same type, such as 1
        // and 7 or 4 and 5, would still cast if swapped but would wire the wrong view.
        super(bindingComponent, root, ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1])
                , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[7])
                , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[2])
                , ((android.widget.ImageView) bindings[5])
                , ((android.widget.ImageView) bindings[4])
                , ((com.norsazo.framework.base.SimpleTextView) bindings[6])
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding for later lookup from the
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 makes hasPendingBindings true until executeBindings resets the flag to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
