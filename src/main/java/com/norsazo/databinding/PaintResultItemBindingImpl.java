/*
 * Builds the total-area row binding. mapBindings finds three views by id, and the private
 * constructor casts them into the base fields. The root is tagged and a first bind requested.
 * mDirtyFlags, guarded by the binding's monitor, is the only state.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/layout_total_area. */
public final class PaintResultItemBindingImpl extends PaintResultItemBinding {
    /**
     * help_button, unit_text and total_area_value map to slots 1, 2 and 3, the same order as the
     * base constructor's parameters.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.help_button, 1);
        sViewsWithIds.put(R.id.unit_text, 2);
        sViewsWithIds.put(R.id.total_area_value, 3);
    }

    private long mDirtyFlags = -1L;

    public PaintResultItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Four slots cover the highest mapped index, 3.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PaintResultItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Each cast must match the class of the view under that id, or it throws
        // ClassCastException.
        super(bindingComponent, root
                , (AppCompatButton) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatEditText) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No variables are applied, so clearing the flag is the whole bind.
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
            // The flag is set to 1 inside the lock, and requestRebind is called after the lock is
            // released.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
