/*
 * Builds the colour picker tab binding from an inflated root view. A static table maps each view
 * id to a slot, one walk of the tree fills a slot array, and the private constructor casts each
 * slot to its field type. The layout has no binding expressions, so the pending-work state is one
 * flag word that invalidateAll sets and executeBindings clears.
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

/** Binding for layout/fragment_color_picker_tab. */
public final class FragmentColorPickerTabBindingImpl extends FragmentColorPickerTabBinding {
    /**
     * Slot 0 is left for the root and the eight ids take slots 1 to 8, matching the casts in the
     * private constructor. Reordering one side alone would throw ClassCastException or put the
     * wrong view in a field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.device_link_text, 1);
        sViewsWithIds.put(R.id.launch_button, 2);
        sViewsWithIds.put(R.id.btnScanDevices, 3);
        sViewsWithIds.put(R.id.scanner_header, 4);
        sViewsWithIds.put(R.id.scanner_layout, 5);
        sViewsWithIds.put(R.id.btn_colour_scanner_plus, 6);
        sViewsWithIds.put(R.id.scanner_plus_header, 7);
        sViewsWithIds.put(R.id.scanner_plus_layout, 8);
    }

    /**
     * Starts with all bits set, so a fresh binding reports pending work until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentColorPickerTabBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentColorPickerTabBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatTextView) bindings[1]
                , (AppCompatButton) bindings[2]
                , (AppCompatButton) bindings[3]
                , (View) bindings[4]
                , (LinearLayout) bindings[5]
                , (AppCompatButton) bindings[6]
                , (View) bindings[7]
                , (LinearLayout) bindings[8]);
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
