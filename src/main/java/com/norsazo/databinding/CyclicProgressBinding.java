/*
 * Concrete binding for a cyclic progress layout built on AbstractProgressOverlayBinding. The
 * library maps the tree into two slots: the FrameLayout root at slot 0 and the ProgressBar at slot
 * 1. Both are passed to the base class. A single lock-guarded dirty flag is set by invalidateAll,
 * cleared by executeBindings and reported by hasPendingBindings.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class CyclicProgressBinding extends AbstractProgressOverlayBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The progress bar is the only id-mapped view, so it takes slot 1.
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.progressBar_cyclic, 1);
    }

    /**
     * Holds -1 only until the invalidateAll call in the constructor sets it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public CyclicProgressBinding(View _root, DataBindingComponent bindingComponent) {
        // Two slots: the root and the progress bar.
        this(_root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _root, 2, null, sViewsWithIds));
    }

    // the mapped views are resolved once and handed to the base class
    private CyclicProgressBinding(View _root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, _root, (FrameLayout) bindings[0], (ProgressBar) bindings[1]);
        // Clears the tag on the base class's frame view before the root is tagged with this
        // binding.
        this.frame.setTag(null);
        _root.setTag(com.norsazo.cooper.sg.dulux.R.id.dataBinding, this);
        // Called last, so the rebind is requested with both views already stored.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The same lock guards the read in hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending.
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
