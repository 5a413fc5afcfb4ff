/*
 * Concrete binding for the color code layout. The library maps the tree into three slots: the
 * container at slot 0, the plain view at slot 1 and the code text at slot 2, all passed to the
 * base class. With no variables and no includes, the dirty flag is the only state: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsazo.framework.base.SimpleTextView;

public final class ColorCodeBinding extends ColorCodeBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Only slots 1 and 2 need an id entry; the root layout comes back in slot 0 and becomes
        // the container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.view_color_code, 1);
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.tv_colorcode_color_page, 2);
    }

    /**
     * Starts at -1 and is reset to 0x1 by the invalidateAll call in the constructor.
     */
    public long mDirtyFlags = -1L;

    public ColorCodeBinding(View _root, DataBindingComponent bindingComponent) {
        this(_root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _root, 3, null, sViewsWithIds));
    }

    // the mapped views are resolved once and handed to the base class
    private ColorCodeBinding(View _root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The argument order is container, text and view, so slot 2 comes before slot 1.
        super(bindingComponent, _root, (LinearLayout) bindings[0], (SimpleTextView) bindings[2], (View) bindings[1]);
        // Clears the tag on the root layout that mapping relied on; it is done before the root is
        // tagged with the binding.
        this.container.setTag(null);
        _root.setTag(com.norsazo.cooper.sg.dulux.R.id.dataBinding, this);
        // Requests the first rebind once every field is in place.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
