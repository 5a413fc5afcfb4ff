/*
 * Looks up the cancel and continue buttons, the error text and the name edit field by id and
 * passes them to LayoutEnterIdeaBinding in slot order. A single dirty flag, set on creation and by
 * invalidateAll and cleared by executeBindings, is the binding's whole state. No values are bound
 * to the views.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/layout_enter_idea. */
public final class LayoutEnterIdeaBindingImpl extends LayoutEnterIdeaBinding {
    /**
     * Slots 1 to 4 follow the superclass parameter order; slot 0 is never read.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cancel_button, 1);
        sViewsWithIds.put(R.id.continue_button, 2);
        sViewsWithIds.put(R.id.error_text, 3);
        sViewsWithIds.put(R.id.name_edit, 4);
    }

    private long mDirtyFlags = -1L;

    public LayoutEnterIdeaBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Five slots, one past the highest mapped index 4.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LayoutEnterIdeaBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 2 to 4 must be the framework SimpleButton, SimpleTextView and SimpleEditText
        // types; a different class at those ids throws ClassCastException here.
        super(bindingComponent, root
                , (AppCompatButton) bindings[1]
                , (com.norsazo.framework.base.SimpleButton) bindings[2]
                , (com.norsazo.framework.base.SimpleTextView) bindings[3]
                , (com.norsazo.framework.base.SimpleEditText) bindings[4]);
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
