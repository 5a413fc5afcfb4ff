/*
 * Builds the order summary item binding. mapBindings collects five views by id, and the private
 * constructor casts them into the base fields. The root is then tagged and the binding marked
 * dirty. mDirtyFlags moves between 1 after invalidateAll and 0 after executeBindings.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/item_order_summary. */
public final class OrderSummaryItemBindingImpl extends OrderSummaryItemBinding {
    /**
     * Slots 1 to 5 match the base constructor order: colour, details, image, name, price.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_color, 1);
        sViewsWithIds.put(R.id.item_details, 2);
        sViewsWithIds.put(R.id.item_image, 3);
        sViewsWithIds.put(R.id.item_name, 4);
        sViewsWithIds.put(R.id.item_price, 5);
    }

    private long mDirtyFlags = -1L;

    public OrderSummaryItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Six slots cover the highest mapped index, 5.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private OrderSummaryItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 3 must hold an ImageView and the others AppCompatTextView, or the cast throws
        // ClassCastException.
        super(bindingComponent, root
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (ImageView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables, a bind only resets the flag, so hasPendingBindings returns false
            // until the next invalidateAll.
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
            // Setting the flag to 1 before requestRebind means a caller asking during the wait
            // sees a bind pending.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
