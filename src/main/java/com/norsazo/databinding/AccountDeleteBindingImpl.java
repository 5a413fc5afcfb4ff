/*
 * Binds the account-delete layout and tracks its dirty state in one flag word. The private
 * constructor takes entries of the array returned by d0 and passes them to the superclass, links
 * the included toolbar binding to this one, tags the root and calls b0. Each of the three
 * overrides first works on mDirtyFlags under this object's lock and then forwards to
 * footerInclude, so the toolbar is cleared, checked and invalidated along with this binding.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norsazo.cooper.sg.dulux.R;

public final class AccountDeleteBindingImpl extends AccountDeleteMessageBinding {

    public static final ViewDataBinding.c_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The 1 given here is the same slot that the private constructor casts to
        // ToolbarWithBackButtonBinding.
        sIncludes = new ViewDataBinding.c_2(5);
        sIncludes.a(0, new int[]{1}, new int[]{R.layout.toolbar_with_back_button}, new String[]{"toolbar_with_back_button"});
        // Each value is the array slot for that view id, and the constructor passes slot 4 on as
        // the button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.regret_icon_iv, 2);
        sViewsWithIds.put(R.id.account_delete_msg_tv, 3);
        sViewsWithIds.put(R.id.redirect_to_home_btn, 4);
    }

    /**
     * Starts at -1, with every bit set, so the binding counts as dirty even before b0 runs.
     */
    public long mDirtyFlags = -1L;

    public AccountDeleteBindingImpl(View root, androidx.databinding.b_2 bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.d0(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    // the views are mapped once and handed over here
    private AccountDeleteBindingImpl(View root, androidx.databinding.b_2 bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (AppCompatButton) bindings[4], (ToolbarWithBackButtonBinding) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // the included toolbar binding is contained in this one
        ViewDataBinding toolbarBinding = this.footerInclude;
        if (toolbarBinding != null) {
            toolbarBinding.n = this;
        }
        // root tag
        root.setTag(R.id.dataBinding, this);
        b0();
    }

    @Override
    public final void X() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        this.footerInclude.Y();
    }

    @Override
    public final boolean a0() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        if (this.footerInclude.a0()) return true;
        return false;
    }

    @Override
    public final void b0() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.footerInclude.b0();
        e0();
    }
}
