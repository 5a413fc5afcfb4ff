/*
 * Concrete binding for the paint main layout. The public constructor maps the tree into three
 * slots: the ConstraintLayout root at 0, the included toolbar's binding at 1 and the RecyclerView
 * at 2. The private constructor passes slots 2 and 1 to the base class, links the toolbar binding
 * back to this one, tags the root and marks everything dirty. invalidateAll, hasPendingBindings
 * and executeBindings each act on both this binding's lock-guarded flag and the toolbar binding.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class PaintMainBinding extends PaintMainBaseBinding  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(3);
        sIncludes.a(0,
            new int[] {1},
            new int[] {com.norsazo.cooper.sg.dulux.R.layout.toolbar_with_back_button},
            new String[] {"toolbar_with_back_button"});
        // Only the RecyclerView needs an id entry; the toolbar slot comes from the include table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norsazo.cooper.sg.dulux.R.id.paint_main_recycle_view, 2);
    }

    /**
     * Starts at -1 and becomes 0x2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public PaintMainBinding(View _root, DataBindingComponent bindingComponent) {
        // Three slots: root, toolbar binding and recycler view.
        this(_root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _root, 3, sIncludes, sViewsWithIds));
    }

    // the mapped views are resolved once and handed to the base class
    private PaintMainBinding(View _root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The recycler view comes from slot 2 and the toolbar binding from slot 1.
        super(bindingComponent, _root, (RecyclerView) bindings[2], (ToolbarWithBackButtonBinding) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // links the included toolbar binding to this one
        ViewDataBinding binding = this.toolbarBinding;
        // The back-reference is set only when an included binding is present.
        if (binding != null) {
            binding.mContainingBinding = this;
        }
        // Lets the binding be retrieved from the root view later.
        _root.setTag(com.norsazo.cooper.sg.dulux.R.id.dataBinding, this);
        // Runs after the toolbar link, so invalidating reaches a fully wired toolbar binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Set under the lock that executeBindings also holds.
                mDirtyFlags = 0x2L;
        }
        // Marks the included toolbar dirty as well, before the rebind is scheduled.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts even when this binding's own flags are zero.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Own flags are cleared first, before the call into the toolbar binding.
            mDirtyFlags = 0;
        }
        toolbarBinding.Y();
    }
}
