/*
 * Builds the delivery options binding, including two child bindings inflated from included
 * layouts: a toolbar and a full-screen progress overlay. The parent forwards each lifecycle call
 * to both children, so executing, checking or invalidating the parent covers the whole tree.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import com.norsazo.framework.stepprogressbar.HorizontalStepView;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/fragment_delivery_options. */
public final class FragmentDeliveryOptionsBindingImpl extends FragmentDeliveryOptionsBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Both includes sit directly under the root, at include index 0, and take slots 4 and 5,
        // after the three id-mapped views in slots 1 to 3; that makes six slots in all.
        sIncludes.setIncludes(0, new String[]{"toolbar_with_back_button", "full_screen_progress_bar"}, new int[]{4, 5}, new int[]{R.layout.toolbar_with_back_button, R.layout.full_screen_progress_bar});
        sViewsWithIds.put(R.id.primary_button, 1);
        sViewsWithIds.put(R.id.secondary_button, 2);
        sViewsWithIds.put(R.id.step_view, 3);
    }

    private long mDirtyFlags = -1L;

    public FragmentDeliveryOptionsBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentDeliveryOptionsBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatButton) bindings[1]
                , (AppCompatButton) bindings[2]
                , (HorizontalStepView) bindings[3]
                , (ToolbarWithBackButtonBinding) bindings[4]);
        // Assigned before invalidateAll below, which calls loaderLayout.invalidateAll and would
        // throw NullPointerException if this field were still null.
        this.loaderLayout = (AbstractProgressOverlayBinding) bindings[5];
        this.loadingLayout = this.loaderLayout;
        this.progressLayout = this.loaderLayout;
        // Registers each child with this parent, so the child's rebind requests go through the
        // parent.
        setContainedBinding(this.toolbarLayout);
        setContainedBinding(this.loaderLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(loaderLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        // Reports pending work if the parent flag or either child has work. A caller waiting for
        // pending bindings to settle therefore also waits for the toolbar and the overlay.
        if (toolbarLayout.hasPendingBindings() || loaderLayout.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        toolbarLayout.invalidateAll();
        loaderLayout.invalidateAll();
        requestRebind();
    }
}
