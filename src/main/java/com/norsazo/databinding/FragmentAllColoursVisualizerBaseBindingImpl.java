/*
 * Finds the six header views by id, casts them and passes them to
 * FragmentAllColoursVisualizerBaseBinding, where slot 5 fills both names of the search field. No
 * variables are bound, so rebinding comes down to clearing a dirty flag that starts set and is set
 * again by invalidateAll.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/fragment_all_colours_visualizer_base. */
public final class FragmentAllColoursVisualizerBaseBindingImpl extends FragmentAllColoursVisualizerBaseBinding {
    /**
     * Slots 1 to 6 line up with the constructor's casts below, so changing an id's slot means
     * changing the matching cast too.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.action_button, 1);
        sViewsWithIds.put(R.id.collection_dropdown, 2);
        sViewsWithIds.put(R.id.collections_layout, 3);
        sViewsWithIds.put(R.id.filter_layout, 4);
        sViewsWithIds.put(R.id.search_edit_text, 5);
        sViewsWithIds.put(R.id.search_layout, 6);
    }

    private long mDirtyFlags = -1L;

    public FragmentAllColoursVisualizerBaseBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Seven entries, so slot 6 fits.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentAllColoursVisualizerBaseBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatButton) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[4]
                , (com.norsazo.framework.base.SimpleSearchEditText) bindings[5]
                , (LinearLayout) bindings[6]);
        // Stores this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings call, and again after
            // each invalidateAll.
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
