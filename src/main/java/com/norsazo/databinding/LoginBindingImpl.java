/*
 * Builds the login binding. mapBindings fills an eleven-slot array, inflating the toolbar include
 * into slot 8 and placing ids 1 to 7, 9 and 10 from the map. The toolbar binding is registered as
 * contained, and each override handles this binding's dirty flag before passing on to the toolbar,
 * so a pending rebind in either one keeps hasPendingBindings true.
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

/** Binding for layout/fragment_login. */
public final class LoginBindingImpl extends LoginBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 8 is reserved for the toolbar include placed under the root, so the id map jumps
        // from 7 to 9. The size 11 covers up to slot 10.
        sIncludes.setIncludes(0, new String[]{"toolbar_with_back_button"}, new int[]{8}, new int[]{R.layout.toolbar_with_back_button});
        sViewsWithIds.put(R.id.create_account_button, 1);
        sViewsWithIds.put(R.id.email_error_text, 2);
        sViewsWithIds.put(R.id.email_field, 3);
        sViewsWithIds.put(R.id.forgot_password_button, 4);
        sViewsWithIds.put(R.id.password_error_text, 5);
        sViewsWithIds.put(R.id.password_field, 6);
        sViewsWithIds.put(R.id.sign_in_button, 7);
        sViewsWithIds.put(R.id.description_text, 9);
        sViewsWithIds.put(R.id.toggle_text, 10);
    }

    private long mDirtyFlags = -1L;

    public LoginBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LoginBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatButton) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatEditText) bindings[3]
                , (AppCompatButton) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatEditText) bindings[6]
                , (AppCompatButton) bindings[7]
                , (ToolbarWithBackButtonBinding) bindings[8]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[10]);
        // Marks the toolbar binding as owned by this one, so the toolbar's rebind requests are
        // routed through this binding instead of being scheduled on their own.
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs after this binding's flag is cleared, so the toolbar rebinds in the same pass as
        // this binding.
        executeBindingsOn(toolbarInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        if (toolbarInclude.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }
}
