/*
 * Concrete binding for the order-summary sheet. The public constructor has mapBindings walk the
 * root and fill a seven-slot array; slots 1 to 6 are cast and handed to the superclass, then the
 * root is tagged and a first rebind is queued. mDirtyFlags is the only state: invalidateAll sets
 * it, executeBindings clears it and hasPendingBindings reads it, all under the instance lock.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/layout_order_summary_bottom_sheet. */
public final class LayoutOrderSummaryBottomSheetBindingImpl extends LayoutOrderSummaryBottomSheetBinding {
    /**
     * Maps each view id to its slot in the array from mapBindings. The array size of 7 must exceed
     * the highest slot, 6, or storing and casting slot 6 would index past the end.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.delivery_label_text, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.total_items_text, 5);
        sViewsWithIds.put(R.id.totals_layout, 6);
    }

    private long mDirtyFlags = -1L;

    public LayoutOrderSummaryBottomSheetBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private LayoutOrderSummaryBottomSheetBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatButton) bindings[1]
                , (LinearLayout) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (ProgressBar) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (LinearLayout) bindings[6]);
        setRootTag(root);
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
