/*
 * Finds the hazard section's title and list by id and passes them to HazardSectionBinding. It
 * keeps a dirty flag that is set on creation and cleared by executeBindings, which binds no
 * values.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/product_hazard_details_product_details_page_section. */
public final class HazardSectionBindingImpl extends HazardSectionBinding {
    /**
     * Slots 1 and 2 feed the superclass arguments in order; slot 0 is never read.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.hazard_icons_title, 1);
        sViewsWithIds.put(R.id.hazard_icons_list, 2);
    }

    private long mDirtyFlags = -1L;

    public HazardSectionBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Three slots, because 2 is the highest mapped index.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private HazardSectionBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatTextView) bindings[1]
                , (RecyclerView) bindings[2]);
        setRootTag(root);
        // Sets the flag to 1L and schedules the first rebind only once both fields are assigned.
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
