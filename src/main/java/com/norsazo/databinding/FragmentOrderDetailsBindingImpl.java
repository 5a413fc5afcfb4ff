/*
 * Builds the order details binding from an inflated root: mapBindings walks the hierarchy, places
 * each view whose id is in sViewsWithIds into the slot given there, and the private constructor
 * casts slots 1 to 9 into the parent's fields. After that, a single dirty flag drives the rebind
 * cycle, set by invalidateAll and cleared by executeBindings.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/fragment_order_details. */
public final class FragmentOrderDetailsBindingImpl extends FragmentOrderDetailsBinding {
    /**
     * Maps view id to array slot; for example the view with id total_text lands in slot 9 and
     * becomes totalText. Slot 0 has no entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.adjustment_total_text, 1);
        sViewsWithIds.put(R.id.item_total_text, 2);
        sViewsWithIds.put(R.id.line_items_list, 3);
        sViewsWithIds.put(R.id.order_number_text, 4);
        sViewsWithIds.put(R.id.order_status_text, 5);
        sViewsWithIds.put(R.id.shipping_total_text, 6);
        sViewsWithIds.put(R.id.tax_total_text, 7);
        sViewsWithIds.put(R.id.total_label_text, 8);
        sViewsWithIds.put(R.id.total_text, 9);
    }

    private long mDirtyFlags = -1L;

    public FragmentOrderDetailsBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Array length 10 covers slot 0 plus slots 1 to 9; it must exceed the largest slot in
        // sViewsWithIds.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentOrderDetailsBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (RecyclerView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[9]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view values are written, so views keep what the fragment
            // sets on them.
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
