/*
 * Concrete binding for a product detail section with quantity controls and a pack-size chip group.
 * mapBindings resolves eight ids plus the root LinearLayout into nine slots, and the private
 * constructor casts five of them into ProductDetailsBindingBase arguments before tagging the root
 * and invalidating. The only state is dirtyFlags, which invalidateAll sets, executeBindings clears
 * and hasPendingBindings reads.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.framework.base.SimpleTextView;
import com.google.android.material.chip.ChipGroup;

public final class ProductDetailsBinding extends ProductDetailsBindingBase {

    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.ly_quantity_product_details, 1);
        VIEWS_WITH_IDS.put(R.id.quantity_product_details, 2);
        VIEWS_WITH_IDS.put(R.id.iv_remove_product_details, 3);
        VIEWS_WITH_IDS.put(R.id.tv_selected_quantity_product_details, 4);
        VIEWS_WITH_IDS.put(R.id.iv_add_product_details, 5);
        VIEWS_WITH_IDS.put(R.id.size_linear, 6);
        VIEWS_WITH_IDS.put(R.id.tv_product_size_product_details, 7);
        VIEWS_WITH_IDS.put(R.id.chips_product_size, 8);
    }

    public ProductDetailsBinding(final View root, final DataBindingComponent bindingComponent) {
        // The count of 9 must be larger than the highest index in VIEWS_WITH_IDS, which is 8,
        // because slot 0 is the root.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 9, null, VIEWS_WITH_IDS));
    }

    private ProductDetailsBinding(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        // Slots 8 (chips), 5 (add), 3 (remove), 6 (size_linear) and 4 (selected quantity) follow
        // the base parameter order; slots 1, 2 and 7 are found but not stored.
        super(bindingComponent, root, (ChipGroup) bindings[8], (ImageView) bindings[5],
                (ImageView) bindings[3], (LinearLayout) bindings[6], (SimpleTextView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // No expressions are evaluated here; clearing the flag is enough for hasPendingBindings to
        // return false afterwards.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // After construction this leads to a rebind that calls executeBindings, which resets the
        // flag to 0.
        requestRebind();
    }

}
