/*
 * Finds the label and swatch in an inflated grid cell and hands them to ColourGridItemBinding. The
 * layout binds no variables, so the only state is a dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/layout_item_color_grid_view. */
public final class ColourGridItemBindingImpl extends ColourGridItemBinding {
    /**
     * Ties each id to the array slot that the private constructor reads, label to 1 and swatch to
     * 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.colour_label, 1);
        sViewsWithIds.put(R.id.colour_swatch, 2);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ColourGridItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The 3 is the array length, which must exceed the highest slot, 2.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ColourGridItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatTextView) bindings[1]
                , (View) bindings[2]);
        setRootTag(root);
        // Sets the flag and schedules a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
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
