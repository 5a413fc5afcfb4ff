/*
 * Finds the six disclaimer-sheet views by id, casts them and passes them to
 * DisclaimerSheetBinding. Nothing is bound from data, so a single dirty flag marks a rebind as
 * pending until executeBindings clears it.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/layout_disclaimer_bottomsheet. */
public final class DisclaimerSheetBindingImpl extends DisclaimerSheetBinding {
    /**
     * Static, so the table from id to slot is built once and shared by every instance; slots 1 to
     * 6 match the constructor's casts below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.description_text, 1);
        sViewsWithIds.put(R.id.dont_show_check_box, 2);
        sViewsWithIds.put(R.id.dont_show_layout, 3);
        sViewsWithIds.put(R.id.dont_show_text, 4);
        sViewsWithIds.put(R.id.ok_button, 5);
        sViewsWithIds.put(R.id.title_text, 6);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll then sets it to 1, and either
     * value counts as pending.
     */
    private long mDirtyFlags = -1L;

    public DisclaimerSheetBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Seven entries, so the highest slot, 6, fits.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DisclaimerSheetBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // If the layout uses a different class for the checkbox or the layout row, construction
        // fails here with a ClassCastException.
        super(bindingComponent, root
                , (AppCompatTextView) bindings[1]
                , (AppCompatCheckBox) bindings[2]
                , (LinearLayout) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatButton) bindings[5]
                , (AppCompatTextView) bindings[6]);
        setRootTag(root);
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
