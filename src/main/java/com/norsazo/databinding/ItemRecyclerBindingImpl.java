/*
 * Binds a list row made of a text view and a divider line to AbstractDividerBinding, with no
 * included layouts. Slot 0 is the root RelativeLayout, 1 the text view and 2 the line. The dirty
 * flag alone decides whether a rebind is pending, and executeBindings only clears it.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.norsazo.cooper.sg.dulux.R;

public final class ItemRecyclerBindingImpl extends AbstractDividerBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_item_recycler_view, 1);
        sViewsWithIds.put(R.id.line_143, 2);
    }

    public long mDirtyFlags = -1L;

    public ItemRecyclerBindingImpl(View root, DataBindingComponent bindingComponent) {
        // null means no include table, and 3 slots match indices 0 to 2 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the divider first and the text view second, the reverse of slot
        // order.
        super(bindingComponent, root, ((android.view.View) bindings[2])
                , ((com.norsazo.framework.base.SimpleTextView) bindings[1])
        );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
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
            // With no included binding there is nothing else to invalidate, and 1 is enough to
            // make hasPendingBindings return true.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
