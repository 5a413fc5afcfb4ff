/*
 * Binds a layout whose only bound view is its LinearLayout root, giving that root to the container
 * base. With no includes and no id map, mapBindings yields one slot. The constructor then clears
 * the root tag, registers the binding and flags it dirty; executeBindings only clears the flag.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.norsazo.cooper.sg.dulux.R;

public final class ContainerBinding extends ContainerBaseBinding {

    public ContainerBinding(
            View root,
            DataBindingComponent bindingComponent
    ) {
        // Requesting one slot with null includes and null ids means index 0, the tagged root, is
        // the only entry that can be read.
        super(
                bindingComponent, root, (LinearLayout) mapBindings(bindingComponent, root, 1,
                        null, null)[0]);
        this.containerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules a rebind; hasPendingBindings stays true until
        // executeBindings runs.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public long dirtyFlags = 0xffffffffffffffffL;
}
