/*
 * Binds a layout that holds one RecyclerView in a LinearLayout. The constructor passes slot 1 of
 * the array returned by d0 to the superclass, clears the tag of slot 0, tags the root with this
 * binding and calls b0. Dirty state is only mDirtyFlags, guarded by this object's lock.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.cooper.sg.dulux.R;

public final class WidgetListBindingImpl extends VideoGuideBinding2 {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.widget_recycler, 1);
    }

    public long mDirtyFlags = -1L;

    public WidgetListBindingImpl(View root, androidx.databinding.b_2 bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.d0(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // the views are mapped once and handed over here
    private WidgetListBindingImpl(View root, androidx.databinding.b_2 bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // root tag
        root.setTag(R.id.dataBinding, this);
        b0();
    }

    @Override
    public final void X() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Returns true for any non-zero flags, which holds from construction until X resets them to 0;
     * there is no included binding to check.
     */
    @Override
    public final boolean a0() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public final void b0() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        e0();
    }
}
