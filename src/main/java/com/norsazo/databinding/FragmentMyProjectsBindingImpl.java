/*
 * Builds the my projects binding from an eleven-slot array holding ten views and one included
 * toolbar binding, with the root in slot 0. One walk of the inflated tree fills the array from the
 * id table and the include table, and the private constructor casts each slot in order. The
 * toolbar is registered as a child, and every execute, pending check and invalidate call is
 * forwarded to it.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/fragment_my_projects. */
public final class FragmentMyProjectsBindingImpl extends FragmentMyProjectsBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The toolbar include under the root takes slot 9, which is why the id table below jumps
        // from 8 to 10. Reusing 9 for an id would collide with the toolbar binding.
        sIncludes.setIncludes(0, new String[]{"toolbar_with_back_button"}, new int[]{9}, new int[]{R.layout.toolbar_with_back_button});
        sViewsWithIds.put(R.id.content_container, 1);
        sViewsWithIds.put(R.id.empty_state_view, 2);
        sViewsWithIds.put(R.id.ideas_list_container, 3);
        sViewsWithIds.put(R.id.ideas_recycler_view, 4);
        sViewsWithIds.put(R.id.overlay_view, 5);
        sViewsWithIds.put(R.id.progress_view, 6);
        sViewsWithIds.put(R.id.search_edit_text, 7);
        sViewsWithIds.put(R.id.search_info_view, 8);
        sViewsWithIds.put(R.id.top_action_view, 10);
    }

    private long mDirtyFlags = -1L;

    public FragmentMyProjectsBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentMyProjectsBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (LinearLayout) bindings[1]
                , (View) bindings[2]
                , (LinearLayout) bindings[3]
                , (RecyclerView) bindings[4]
                , (View) bindings[5]
                , (ProgressBar) bindings[6]
                , (AppCompatEditText) bindings[7]
                , (View) bindings[8]
                , (ToolbarWithBackButtonBinding) bindings[9]
                , (View) bindings[10]);
        // Links the toolbar to this parent, so the toolbar's own rebind requests are routed
        // through this binding.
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
        // The toolbar is checked only when the parent flag is clear, because a dirty parent has
        // already answered true.
        if (toolbarLayout.hasPendingBindings()) return true;
        return false;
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
