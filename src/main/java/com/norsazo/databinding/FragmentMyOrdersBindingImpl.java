/*
 * Builds the my orders binding, with the toolbar as a child binding from an included layout. The
 * list takes slot 1 and the toolbar slot 2 of a three-slot array. Each lifecycle call is repeated
 * on the toolbar so that parent and child stay in step.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/fragment_my_orders. */
public final class FragmentMyOrdersBindingImpl extends FragmentMyOrdersBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Include index 0 places the toolbar directly under the root, and slot 2 is the next free
        // slot after the list in slot 1.
        sIncludes.setIncludes(0, new String[]{"toolbar_with_back_button"}, new int[]{2}, new int[]{R.layout.toolbar_with_back_button});
        sViewsWithIds.put(R.id.orders_recycler_view, 1);
    }

    private long mDirtyFlags = -1L;

    public FragmentMyOrdersBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentMyOrdersBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (RecyclerView) bindings[1]
                , (ToolbarWithBackButtonBinding) bindings[2]);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        if (toolbar.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Invalidating the child before requesting the parent rebind means the next
        // executeBindings pass, which calls executeBindingsOn(toolbar), also finds the toolbar
        // dirty.
        toolbar.invalidateAll();
        requestRebind();
    }
}
