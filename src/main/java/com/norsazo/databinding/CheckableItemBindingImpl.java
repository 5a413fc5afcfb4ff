/*
 * Binds a product-list row that has a check box, top and bottom separators, an icon, a title and
 * the row container, and it binds no data. mapBindings puts the six tagged views into slots 1 to
 * 6, and the private constructor casts them to the types the base class expects. Setting, clearing
 * and checking mDirtyFlags follows the same pass cycle as the other data-free bindings.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/item_product_list. */
public final class CheckableItemBindingImpl extends CheckableItemBinding {
    /**
     * Slot 0 is the root, so six ids need an array of 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.check_box, 1);
        sViewsWithIds.put(R.id.separator_top, 2);
        sViewsWithIds.put(R.id.separator_bottom, 3);
        sViewsWithIds.put(R.id.icon_image, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.item_layout, 6);
    }

    private long mDirtyFlags = -1L;

    public CheckableItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private CheckableItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 2 and 3 are plain View separators, so any view type passes those casts. Slot 1
        // must be an AppCompatCheckBox and slot 6 a ConstraintLayout.
        super(bindingComponent, root, (AppCompatCheckBox) bindings[1], (View) bindings[2], (View) bindings[3], (ImageView) bindings[4], (TextView) bindings[5], (ConstraintLayout) bindings[6]);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
