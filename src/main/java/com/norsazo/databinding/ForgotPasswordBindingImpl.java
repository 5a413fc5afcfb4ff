/*
 * Builds the reset-screen binding from an inflated view. mapBindings fills slots 1 to 5 and 7 with
 * views found by id, and slot 6 with the binding of the included toolbar layout. The toolbar
 * binding is then attached as a child, and every rebind, pending check and invalidation here is
 * passed on to it, so the two stay in step.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/fragment_forgot_password. */
public final class ForgotPasswordBindingImpl extends ForgotPasswordBinding {
    /**
     * Eight slots, the same array length that is passed to mapBindings below.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Declares that the view in slot 0 contains one include of toolbar_with_back_button whose
        // binding goes in slot 6, which is why slot 6 is absent from sViewsWithIds.
        sIncludes.setIncludes(0, new String[]{"toolbar_with_back_button"}, new int[]{6}, new int[]{R.layout.toolbar_with_back_button});
        sViewsWithIds.put(R.id.back_to_sign_in_button, 1);
        sViewsWithIds.put(R.id.email_error_text, 2);
        sViewsWithIds.put(R.id.email_field, 3);
        sViewsWithIds.put(R.id.instruction_text, 4);
        sViewsWithIds.put(R.id.sign_in_button, 5);
        sViewsWithIds.put(R.id.progress_bar, 7);
    }

    private long mDirtyFlags = -1L;

    public ForgotPasswordBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ForgotPasswordBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatButton) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatEditText) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatButton) bindings[5]
                , (ToolbarWithBackButtonBinding) bindings[6]
                , (ProgressBar) bindings[7]);
        // Makes this binding the container of the toolbar binding, so rebinds the toolbar requests
        // are routed through this one.
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs the toolbar's pending bindings after this binding's own, of which there are none.
        executeBindingsOn(toolbarInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        // Pending work in the included toolbar counts as pending here as well, so anything waiting
        // on this binding also waits on the toolbar.
        if (toolbarInclude.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Invalidates the toolbar first, so both bindings are dirty before the single rebind is
        // scheduled.
        toolbarInclude.invalidateAll();
        requestRebind();
    }
}
