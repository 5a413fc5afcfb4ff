/*
 * Concrete binding for a color holder layout built on AbstractEmptyListBinding. Its public
 * constructor maps the tree into seven slots and the private one passes six of them to the base
 * class in that class's parameter order. After this, a single dirty flag under the instance lock
 * tracks whether a rebind is pending: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ColorHolderBinding extends AbstractEmptyListBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Six ids fill slots 1 to 6; the RelativeLayout root is slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.color_holder_title_layout, 1);
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.color_holder_title_text_view, 2);
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.color_holder_title_text_view_for_colour_combination, 3);
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.color_holder_title_left_line, 4);
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.color_holder_title_right_line, 5);
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.color_holder_recycler_view, 6);
    }

    /**
     * The -1 here is overwritten with 0x1 before the constructor returns.
     */
    public long mDirtyFlags = -1L;

    public ColorHolderBinding(View _root, DataBindingComponent bindingComponent) {
        // Seven slots are needed: the root plus the six id-mapped views.
        this(_root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _root, 7, null, sViewsWithIds));
    }

    // the mapped views are resolved once and handed to the base class
    private ColorHolderBinding(View _root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, _root, (RecyclerView) bindings[6], (RelativeLayout) bindings[1],
                (View) bindings[4], (View) bindings[5], (TextView) bindings[2], (TextView) bindings[3]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Tags the root with this binding after the root's mapping tag has been cleared.
        _root.setTag(com.norsazo.cooper.sg.dulux.R.id.dataBinding, this);
        // The first rebind is requested only after every base field is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Set under the lock so it cannot interleave with the clearing in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The only source of pending work, since there are no included bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing is all this pass does; no variables are bound.
            mDirtyFlags = 0;
        }
    }
}
