/*
 * Binds a row of three text views for quantity, pack size and price to ThreeLabelBinding. Slots 1
 * to 3 hold those views and slot 0 the root LinearLayout, and one dirty flag tracks pending work.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.norsazo.cooper.sg.dulux.R;

public final class QuantityPriceBindingImpl extends ThreeLabelBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quantity, 1);
        sViewsWithIds.put(R.id.pack_size, 2);
        sViewsWithIds.put(R.id.price, 3);
    }

    public long mDirtyFlags = -1L;

    public QuantityPriceBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 4 slots cover indices 0 to 3, with no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private QuantityPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is pack_size (2), price (3), quantity (1). All three are
        // SimpleTextView, so mixed-up indices would still cast and bind the wrong label.
        super(bindingComponent, root, ((com.norsazo.framework.base.SimpleTextView) bindings[2])
                , ((com.norsazo.framework.base.SimpleTextView) bindings[3])
                , ((com.norsazo.framework.base.SimpleTextView) bindings[1])
        );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Leaves the flag at 1 and requests the first rebind.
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
