/*
 * Binds a layout that exposes no child views, so its only state is a dirty flag. The constructor
 * and invalidateAll set the flag, and executeBindings clears it without touching any view.
 */
package com.norsazo.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/** Binding for layout/product_details_page_other_desc. */
public final class HseBindingImpl extends HseBinding {
    private long mDirtyFlags = -1L;

    public HseBindingImpl(View root, DataBindingComponent bindingComponent) {
        // One slot and no id map. The private constructor ignores the array it receives.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 1, null, null));
    }

    private HseBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root);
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
