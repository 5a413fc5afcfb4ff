/*
 * Binds the navigation drawer with no id map: mapBindings gets a one-slot array and a null map,
 * and slot 0 is cast to NavigationView for the superclass. The dirty flag follows the same cycle
 * as the other bindings.
 */
package com.norsazo.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.navigation.NavigationView;

/** Binding for layout/navigation_drawer. */
public final class NavigationBindingImpl extends NavigationBinding {
    private long mDirtyFlags = -1L;

    public NavigationBindingImpl(View root, DataBindingComponent bindingComponent) {
        // With no id map, slot 0 is the only slot filled, so the view it holds must be a
        // NavigationView.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 1, null, null));
    }

    private NavigationBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (NavigationView) bindings[0]);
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
