/*
 * Builds the order row binding. A single mapBindings call collects eleven views by id, and the
 * private constructor casts them into the base fields in slot order. The root is then tagged and a
 * bind requested. Afterwards the binding only tracks, through mDirtyFlags, whether a bind is
 * pending.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/order_group_layout. */
public final class OrderGroupBindingImpl extends OrderGroupBinding {
    /**
     * Each id maps to the bindings[] index that the private constructor casts. more_items_layout
     * at 1 and order_layout at 4 are the LinearLayout slots, product_image at 10 is the image, and
     * the rest are text views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.more_items_layout, 1);
        sViewsWithIds.put(R.id.more_items_text, 2);
        sViewsWithIds.put(R.id.order_date_text, 3);
        sViewsWithIds.put(R.id.order_layout, 4);
        sViewsWithIds.put(R.id.order_no_text, 5);
        sViewsWithIds.put(R.id.order_number_text, 6);
        sViewsWithIds.put(R.id.order_status_text, 7);
        sViewsWithIds.put(R.id.order_total_text, 8);
        sViewsWithIds.put(R.id.order_value_text, 9);
        sViewsWithIds.put(R.id.product_image, 10);
        sViewsWithIds.put(R.id.status_text, 11);
    }

    private long mDirtyFlags = -1L;

    public OrderGroupBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Twelve slots cover the mapped indexes 1 to 11 plus slot 0. The null argument means there
        // are no included layouts.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private OrderGroupBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The casts run in base constructor parameter order. A slot whose view has another class
        // throws ClassCastException, and reordering the id map without the casts would do exactly
        // that.
        super(bindingComponent, root
                , (LinearLayout) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (LinearLayout) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[9]
                , (ImageView) bindings[10]
                , (AppCompatTextView) bindings[11]);
        setRootTag(root);
        // This leaves the flag at 1 and schedules a rebind, so a fresh row reports pending
        // bindings until executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound from variables, so clearing the flag completes the bind.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the lock because invalidateAll and executeBindings may write
            // it from other threads.
            if (mDirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The rebind request is made after the lock is released.
        requestRebind();
    }
}
