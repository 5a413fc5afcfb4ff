/*
 * Concrete binding whose whole layout is a single LinearLayout. The constructor maps it, passes it
 * to the base class, clears its mapping tag, tags the root with this binding and requests a
 * rebind. A lock-guarded dirty flag records whether that rebind is still pending.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class LinearContainerItemBinding extends LinearContainerBinding  {

    /**
     * Replaced with 0x1 by the constructor's invalidateAll call.
     */
    public long mDirtyFlags = -1L;

    public LinearContainerItemBinding(View _root, DataBindingComponent bindingComponent) {
        // One slot, with no includes and no id table; slot 0 is the root LinearLayout.
        super(bindingComponent, _root, (LinearLayout) ViewDataBinding.mapBindings(bindingComponent, _root, 1, null, null)[0]);
        // The container is the root, so this clears its mapping tag.
        this.container.setTag(null);
        _root.setTag(com.norsazo.cooper.sg.dulux.R.id.dataBinding, this);
        // Called once every field is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Guarded by the same lock as the clear in executeBindings.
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
