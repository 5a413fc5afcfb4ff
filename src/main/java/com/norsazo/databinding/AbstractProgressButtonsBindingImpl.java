/*
 * Binds OK and cancel buttons, a progress bar, a message text and an included toolbar. mapBindings
 * fills a 6-slot array: views 1, 2, 3 and 5 come from sViewsWithIds, and slot 4 from the toolbar
 * include. Every pending, invalidate and execute step is passed on to that toolbar binding, so
 * both are bound in one pass.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import com.norsazo.framework.base.SimpleTextView;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/fragment_delete_account_warning. */
public final class AbstractProgressButtonsBindingImpl extends AbstractProgressButtonsBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ViewDataBinding[] mIncludes;
    static {
        // The include sits in the view at slot 0, and its binding is placed in slot 4.
        sIncludes.setIncludes(0, new String[]{"toolbar_with_back_button"}, new int[]{4}, new int[]{R.layout.toolbar_with_back_button});
        sViewsWithIds.put(R.id.ok_btn_toolbar, 1);
        sViewsWithIds.put(R.id.cancel_btn_toolbar, 2);
        sViewsWithIds.put(R.id.progress_id, 3);
        sViewsWithIds.put(R.id.verification_sucess_msg, 5);
    }

    private long mDirtyFlags = -1L;

    public AbstractProgressButtonsBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AbstractProgressButtonsBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (AppCompatButton) bindings[1], (AppCompatButton) bindings[2], (ProgressBar) bindings[3], (ToolbarWithBackButtonBinding) bindings[4], (SimpleTextView) bindings[5]);
        mIncludes = new ViewDataBinding[]{(ToolbarWithBackButtonBinding) bindings[4]};
        // Registering the toolbar as a contained binding ties it to this one as its parent.
        for (ViewDataBinding b : mIncludes) setContainedBinding(b);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // This binding's own flags are cleared first, then the toolbar's pending bindings run in
        // the same pass.
        for (ViewDataBinding b : mIncludes) executeBindingsOn(b);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        // Pending if either this binding or the toolbar still has work.
        for (ViewDataBinding b : mIncludes) if (b.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Invalidation reaches the toolbar before the rebind is requested, so both rebind
        // together.
        for (ViewDataBinding b : mIncludes) b.invalidateAll();
        requestRebind();
    }
}
