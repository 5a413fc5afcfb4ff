/*
 * Connects a layout holding a RecyclerView and an included toolbar_with_back_button to the fields
 * of RecyclerContentBinding. Slot 0 is the root LinearLayout, 1 the include and 2
 * recyclerViewColors, and the constructor casts them into the superclass arguments. Whether a
 * rebind is pending depends on one flag word plus the included binding.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsazo.cooper.sg.dulux.R;

public final class ColorsBindingImpl extends RecyclerContentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The 3 here must match the count given to mapBindings below, covering slots 0 to 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.a(0, new int[]{1}, new int[]{R.layout.toolbar_with_back_button}, new String[]{"toolbar_with_back_button"});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerViewColors, 2);
    }

    public long mDirtyFlags = -1L;

    public ColorsBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ColorsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((androidx.recyclerview.widget.RecyclerView) bindings[2])
                , ((com.norsazo.databinding.ToolbarWithBackButtonBinding) bindings[1])
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // footerInclude is inherited from the superclass; it becomes a child of this binding, so
        // it is also checked and invalidated below.
        setContainedBinding(footerInclude);
        root.setTag(R.id.dataBinding, this);
        // Sets the flag to 2 and requests a rebind, so a new instance reports pending work until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        footerInclude.Y();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a pass is due, and the include is asked only when this
            // binding itself is clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        footerInclude.invalidateAll();
        requestRebind();
    }

}
