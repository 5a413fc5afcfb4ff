/*
 * Looks up the five dialog views by id and passes them to CustomListDialogBinding in slot order.
 * No variables are bound, so invalidateAll, hasPendingBindings and executeBindings work only on
 * one long dirty flag.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/custom_list_dialog_layout. */
public final class CustomListDialogBindingImpl extends CustomListDialogBinding {
    /**
     * Slots 1 to 5 follow the superclass constructor's parameter order; moving an id to another
     * slot without changing the casts below would cast the wrong view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.choose_existing_option, 1);
        sViewsWithIds.put(R.id.take_photo_option, 2);
        sViewsWithIds.put(R.id.view_photo_divider, 3);
        sViewsWithIds.put(R.id.view_photo_icon, 4);
        sViewsWithIds.put(R.id.view_photo_option, 5);
    }

    private long mDirtyFlags = -1L;

    public CustomListDialogBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The array needs indices up to 5, so its length is 6.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CustomListDialogBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatButton) bindings[1]
                , (AppCompatButton) bindings[2]
                , (View) bindings[3]
                , (ImageView) bindings[4]
                , (AppCompatButton) bindings[5]);
        setRootTag(root);
        // Leaves the flag at 1 and schedules a rebind, which executeBindings then clears.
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
        // requestRebind schedules the work instead of binding at once, so the flag stays set until
        // executeBindings runs.
        requestRebind();
    }
}
