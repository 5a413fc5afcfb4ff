/*
 * Builds the new-project bottom sheet binding from an inflated root. mapBindings walks the view
 * tree once, and the private constructor casts each found view into the base class. The binding
 * then tags the root and marks itself dirty. mDirtyFlags is the only state: invalidateAll sets it
 * to 1 and executeBindings sets it back to 0.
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

/** Binding for layout/layout_new_project_bottom_sheet. */
public final class NewProjectBottomSheetBindingImpl extends NewProjectBottomSheetBinding {
    /**
     * Maps each layout view id to a slot in the array mapBindings returns. The slot numbers must
     * match the bindings[] indexes cast in the private constructor, e.g. error_text at 5 becomes
     * errorText.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.action_button, 1);
        sViewsWithIds.put(R.id.description_edit_text, 2);
        sViewsWithIds.put(R.id.name_edit_text, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.error_text, 5);
    }

    private long mDirtyFlags = -1L;

    public NewProjectBottomSheetBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Six slots cover the highest mapped index, 5. The null argument means no included layouts
        // are collected.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private NewProjectBottomSheetBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // A cast throws ClassCastException if the view found under that id has a different class
        // from the one named here.
        super(bindingComponent, root
                , (AppCompatButton) bindings[1]
                , (AppCompatEditText) bindings[2]
                , (AppCompatEditText) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No layout variables are bound, so a bind only clears the flag, and
            // hasPendingBindings turns false until the next invalidateAll.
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
