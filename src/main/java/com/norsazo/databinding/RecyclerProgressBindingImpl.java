/*
 * Maps a progress bar, a list, an empty-state text and an included toolbar out of an inflated
 * layout and passes them to RecyclerProgressBinding. The toolbar's binding is kept in mIncludes
 * and registered as a child, so every invalidate, pending check and binding pass of this object
 * also reaches it.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.framework.base.SimpleTextView;

/** Binding for layout/fragment_inspiration. */
public final class RecyclerProgressBindingImpl extends RecyclerProgressBinding {
    /**
     * Five slots: 0 root, 1 progress bar, 2 list, 3 toolbar include and 4 empty text.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ViewDataBinding[] mIncludes;
    static {
        // Slot 3 holds the toolbar_with_back_button include directly under the root, which is why
        // no id maps to 3.
        sIncludes.setIncludes(0, new String[]{"toolbar_with_back_button"}, new int[]{3}, new int[]{R.layout.toolbar_with_back_button});
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.empty_text, 4);
    }

    private long mDirtyFlags = -1L;

    public RecyclerProgressBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RecyclerProgressBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Each cast must match the view type in the layout; a mismatch throws ClassCastException
        // during construction.
        super(root, (ProgressBar) bindings[1], (RecyclerView) bindings[2], (ToolbarWithBackButtonBinding) bindings[3], (SimpleTextView) bindings[4], bindingComponent);
        mIncludes = new ViewDataBinding[]{(ToolbarWithBackButtonBinding) bindings[3]};
        for (ViewDataBinding b : mIncludes) setContainedBinding(b);
        setRootTag(root);
        // Placed after mIncludes is assigned, because invalidateAll loops over that array.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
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
