/*
 * Binds a progress bar, a RecyclerView and an included toolbar in a 4-slot bindings array: slots 1
 * and 2 come from sViewsWithIds, and slot 3 from the toolbar include. Here the superclass
 * constructor takes the root first and the component last. executeBindings, hasPendingBindings and
 * invalidateAll act on both this binding's dirty flag and the included toolbar's binding.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/fragment_articles_list. */
public final class AbstractProgressListBindingImpl extends AbstractProgressListBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ViewDataBinding[] mIncludes;
    static {
        // The include sits in the view at slot 0, and its binding is placed in slot 3.
        sIncludes.setIncludes(0, new String[]{"toolbar_with_back_button"}, new int[]{3}, new int[]{R.layout.toolbar_with_back_button});
        sViewsWithIds.put(R.id.progress_id, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    /**
     * -1 initially, 1 after invalidateAll and 0 after executeBindings; any nonzero value means
     * pending.
     */
    private long mDirtyFlags = -1L;

    public AbstractProgressListBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AbstractProgressListBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, (ProgressBar) bindings[1], (RecyclerView) bindings[2], (ToolbarWithBackButtonBinding) bindings[3], bindingComponent);
        mIncludes = new ViewDataBinding[]{(ToolbarWithBackButtonBinding) bindings[3]};
        // Contained registration ties the toolbar's binding to this one as its parent.
        for (ViewDataBinding b : mIncludes) setContainedBinding(b);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The toolbar is bound in the same pass, right after this binding's own flags are cleared.
        for (ViewDataBinding b : mIncludes) executeBindingsOn(b);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        for (ViewDataBinding b : mIncludes) if (b.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        for (ViewDataBinding b : mIncludes) b.invalidateAll();
        requestRebind();
    }
}
