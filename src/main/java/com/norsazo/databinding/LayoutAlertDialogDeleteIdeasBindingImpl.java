/*
 * Finds the twelve dialog views by id, casts each to its declared class and hands them to
 * LayoutAlertDialogDeleteIdeasBinding. After that it tags the root and marks itself dirty. No
 * values are bound, so executeBindings only clears the flag, and hasPendingBindings reports
 * whether it is still set.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import com.norsazo.framework.base.SimpleTextView;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/layout_alert_dialog_delete_ideas. */
public final class LayoutAlertDialogDeleteIdeasBindingImpl extends LayoutAlertDialogDeleteIdeasBinding {
    /**
     * Slot order 1 to 12 follows the superclass parameter order exactly. Reordering one entry
     * without the matching cast would assign a view to the wrong field or throw
     * ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_cancel, 1);
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.btn_delete, 3);
        sViewsWithIds.put(R.id.btn_ok, 4);
        sViewsWithIds.put(R.id.cancel_button, 5);
        sViewsWithIds.put(R.id.close_button, 6);
        sViewsWithIds.put(R.id.delete_button, 7);
        sViewsWithIds.put(R.id.header_text, 8);
        sViewsWithIds.put(R.id.message_text, 9);
        sViewsWithIds.put(R.id.ok_button, 10);
        sViewsWithIds.put(R.id.rename_button, 11);
        sViewsWithIds.put(R.id.tv_message, 12);
    }

    private long mDirtyFlags = -1L;

    public LayoutAlertDialogDeleteIdeasBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Thirteen slots, one past the highest mapped index 12.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private LayoutAlertDialogDeleteIdeasBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 9 must be a SimpleTextView and slots 8 and 12 AppCompatTextView instances; every
        // other slot must be an AppCompatButton.
        super(bindingComponent, root
                , (AppCompatButton) bindings[1]
                , (AppCompatButton) bindings[2]
                , (AppCompatButton) bindings[3]
                , (AppCompatButton) bindings[4]
                , (AppCompatButton) bindings[5]
                , (AppCompatButton) bindings[6]
                , (AppCompatButton) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (SimpleTextView) bindings[9]
                , (AppCompatButton) bindings[10]
                , (AppCompatButton) bindings[11]
                , (AppCompatTextView) bindings[12]);
        // The root gets its tag before invalidateAll schedules the first rebind.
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
        // Setting 1L rather than the initial -1L still counts as pending, because
        // hasPendingBindings only checks for nonzero.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
