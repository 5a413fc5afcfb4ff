/*
 * Finds the text view and button of the simple error dialog by id and passes them to the base
 * class. There are no bound variables, so executeBindings only clears the dirty flag that
 * invalidateAll sets.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.button.MaterialButton;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/simple_error_dialog. */
public final class TextButtonBindingImpl extends TextButtonBinding {
    /**
     * The text view takes slot 1 and the button slot 2. This must match the casts in the private
     * constructor, or construction throws a ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text_view, 1);
        sViewsWithIds.put(R.id.button, 2);
    }

    private long mDirtyFlags = -1L;

    public TextButtonBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 3 slots cover indexes 0 to 2.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TextButtonBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[1], (MaterialButton) bindings[2]);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings is true until the
        // first pass runs.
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
