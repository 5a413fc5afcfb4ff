/*
 * Concrete binding whose whole layout is one RecyclerView. The constructor maps it into one slot,
 * passes it to the base class, clears its mapping tag, tags it with this binding and requests a
 * rebind. A lock-guarded dirty flag tracks whether that rebind has run.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding2 extends RecyclerBaseBinding  {

    /**
     * Reset to 0x1 by the constructor's invalidateAll call.
     */
    public long mDirtyFlags = -1L;

    public RecyclerBinding2(View _root, DataBindingComponent bindingComponent) {
        // One slot with no includes or id table; slot 0 is the root RecyclerView.
        super(bindingComponent, _root, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, _root, 1, null, null)[0]);
        // The recycler view is the root, so this clears its mapping tag.
        this.recyclerView.setTag(null);
        _root.setTag(com.norsazo.cooper.sg.dulux.R.id.dataBinding, this);
        // Called after the base field is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Guarded by the lock that executeBindings holds while clearing.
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
            mDirtyFlags = 0;
        }
    }
}
