/*
 * Concrete binding for a recently viewed section built on HeaderFooterBinding. It maps three
 * slots, the LinearLayout root at 0, a RecyclerView container at 1 and an arrow image at 2, and
 * passes all three to the base class. The rest of the constructor clears a mapping tag, tags the
 * root with this binding and requests a rebind. The lock-guarded dirty flag is the only state
 * afterwards.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RecentlyViewedBinding extends HeaderFooterBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Two ids fill slots 1 and 2; the root layout is slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.recently_viewed_item_recyclerview_container, 1);
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.right_arrow_indicator_iv, 2);
    }

    /**
     * Becomes 0x1 as soon as the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public RecentlyViewedBinding(View _root, DataBindingComponent bindingComponent) {
        // Three slots: root, recycler container and arrow image.
        this(_root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _root, 3, null, sViewsWithIds));
    }

    // the mapped views are resolved once and handed to the base class
    private RecentlyViewedBinding(View _root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Every mapped slot goes to the base class, in slot order 0, 1, 2.
        super(bindingComponent, _root, (LinearLayout) bindings[0], (RecyclerView) bindings[1], (ImageView) bindings[2]);
        ((LinearLayout) this.headingNameLayout).setTag(null);
        // Runs after the base field's mapping tag has been cleared.
        _root.setTag(com.norsazo.cooper.sg.dulux.R.id.dataBinding, this);
        // The first rebind is requested once the base fields are set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Under the same lock as the clear in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resets the flag; there is nothing else to bind.
            mDirtyFlags = 0;
        }
    }
}
