/*
 * Concrete binding for a filter dialog built on AbstractButtonBarBinding. The public constructor
 * maps the view tree into nine slots. The private one casts five of them into the base class,
 * clears the root's mapping tag, tags the root with this binding and requests the first rebind. A
 * lock-guarded dirty flag is the only state: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reports it.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsazo.framework.base.SimpleButton;
import com.norsazo.framework.base.SimpleTextView;

public final class FilterDialogBinding extends AbstractButtonBarBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight ids fill slots 1 to 8. Slots 1, 2 and 5 (header, title and item scroller) are
        // mapped but never passed to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.llFilterHeader, 1);
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.tvFilterTitle, 2);
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.tvClearSelection, 3);
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.ivClose, 4);
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.svFilterItems, 5);
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.llFilterList, 6);
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.llFilterBtn, 7);
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.btnFilterBtn, 8);
    }

    /**
     * Initially -1, then set to 0x1 by the constructor's invalidateAll call.
     */
    public long mDirtyFlags = -1L;

    public FilterDialogBinding(View _root, DataBindingComponent bindingComponent) {
        // Nine slots: the RelativeLayout root at 0 plus the eight id-mapped views.
        this(_root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _root, 9, null, sViewsWithIds));
    }

    // the mapped views are resolved once and handed to the base class
    private FilterDialogBinding(View _root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots are passed in base-class order: button 8, close icon 4, list layout 6, root 0 and
        // clear-selection text 3.
        super(bindingComponent, _root, (SimpleButton) bindings[8], (ImageView) bindings[4],
                (LinearLayout) bindings[6], (RelativeLayout) bindings[0], (SimpleTextView) bindings[3]);
        // rootLayout is a base-class field; its tag is cleared before the binding tag is set on
        // _root.
        rootLayout.setTag(null);
        _root.setTag(com.norsazo.cooper.sg.dulux.R.id.dataBinding, this);
        // Requested last so every base field is already assigned.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Under the lock that executeBindings also holds while clearing.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True as long as the flag has not been cleared by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The pass only resets the flag; there are no variables to apply.
            mDirtyFlags = 0;
        }
    }
}
