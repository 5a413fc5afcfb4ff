/*
 * Concrete binding for the filter page layout, whose root is the Toolbar itself. The library maps
 * the tree into six slots and four of them go to the base class. A lock-guarded dirty flag then
 * tracks whether a rebind is pending: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it and hasPendingBindings reports it.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FilterPageBinding extends FilterPageBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Five ids fill slots 1 to 5. The two guidelines in slots 2 and 4 are mapped but never
        // passed to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.filter_clear_btn, 1);
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.guidelineStart, 2);
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.txtTitle, 3);
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.guideline_end, 4);
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.close_filter_page, 5);
    }

    /**
     * Overwritten with 0x1 by invalidateAll before construction finishes.
     */
    public long mDirtyFlags = -1L;

    public FilterPageBinding(View _root, DataBindingComponent bindingComponent) {
        // Six slots: the Toolbar root at 0 plus five id-mapped views.
        this(_root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _root, 6, null, sViewsWithIds));
    }

    // the mapped views are resolved once and handed to the base class
    private FilterPageBinding(View _root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Order follows the base parameters: close text 5, clear button 1, toolbar 0 and title 3.
        super(bindingComponent, _root, (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[1],
                (Toolbar) bindings[0], (AppCompatTextView) bindings[3]);
        // The toolbar is the root, so this clears the tag used to find it during mapping.
        this.toolbar.setTag(null);
        _root.setTag(com.norsazo.cooper.sg.dulux.R.id.dataBinding, this);
        // The first rebind is requested after every field is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Written under the lock that executeBindings uses to clear it.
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
            // Only the flag is reset; nothing is bound.
            mDirtyFlags = 0;
        }
    }
}
