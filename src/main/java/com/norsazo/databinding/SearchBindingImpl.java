/*
 * Looks up the search screen's views and included toolbar, passes them to SearchBinding and
 * registers the toolbar binding as a child. Every lifecycle method then acts on this binding and
 * forwards to the toolbar, so the toolbar is invalidated, checked and executed along with it.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/fragment_search. */
public final class SearchBindingImpl extends SearchBinding {
    /**
     * Five slots: root 0, search field 1, results container 2, toolbar include 3 and results list
     * 4.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[]{"toolbar_with_back_button"}, new int[]{3}, new int[]{R.layout.toolbar_with_back_button});
        sViewsWithIds.put(R.id.search_field, 1);
        sViewsWithIds.put(R.id.results_container, 2);
        sViewsWithIds.put(R.id.results_list, 4);
    }

    private long mDirtyFlags = -1L;

    public SearchBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SearchBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The toolbar in slot 3 comes first because SearchBinding takes it first; the arguments
        // follow that constructor, not slot order.
        super(bindingComponent, root
                , (ToolbarWithBackButtonBinding) bindings[3]
                , (AppCompatEditText) bindings[1]
                , (FrameLayout) bindings[2]
                , (RecyclerView) bindings[4]);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(toolbarLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        // Pending if this binding is dirty, or otherwise if the toolbar is.
        return toolbarLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }
}
