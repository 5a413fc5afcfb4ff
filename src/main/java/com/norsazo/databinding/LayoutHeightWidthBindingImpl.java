/*
 * Finds the delete button and the height and width groups by id and passes them to
 * LayoutHeightWidthBinding as nine typed arguments. The constructor then tags the root and marks
 * the binding dirty. executeBindings binds no values and only clears the flag that
 * hasPendingBindings checks.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/layout_height_width. */
public final class LayoutHeightWidthBindingImpl extends LayoutHeightWidthBinding {
    /**
     * Slot 1 is the button, slots 2 to 5 the height group and slots 6 to 9 the width group,
     * matching the superclass parameter order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.delete_button, 1);
        sViewsWithIds.put(R.id.height_container, 2);
        sViewsWithIds.put(R.id.height_label, 3);
        sViewsWithIds.put(R.id.height_unit, 4);
        sViewsWithIds.put(R.id.height_value, 5);
        sViewsWithIds.put(R.id.width_container, 6);
        sViewsWithIds.put(R.id.width_label, 7);
        sViewsWithIds.put(R.id.width_unit, 8);
        sViewsWithIds.put(R.id.width_value, 9);
    }

    private long mDirtyFlags = -1L;

    public LayoutHeightWidthBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Ten slots, one past the highest mapped index 9.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private LayoutHeightWidthBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 2 and 6 must be LinearLayout and slot 1 an AppCompatButton; every other slot must
        // be an AppCompatTextView.
        super(bindingComponent, root
                , (AppCompatButton) bindings[1]
                , (LinearLayout) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (LinearLayout) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[9]);
        setRootTag(root);
        // Runs after all nine fields are set, so the scheduled rebind never sees a partly built
        // binding.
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
            // Any nonzero value reads as pending, so a second call before executeBindings changes
            // nothing beyond another rebind request.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
