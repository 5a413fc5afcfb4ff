/*
 * Finds the content layout, info list and OK button by id, casts them in slot order and passes
 * them to the base class. With no bound variables, a pass only clears the dirty flag.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/layout_visualizer_info_bottom_sheet. */
public final class VisualizerInfoBottomSheetBindingImpl extends VisualizerInfoBottomSheetBinding {
    /**
     * Slots 1 to 3 must match the casts in the private constructor: LinearLayout, RecyclerView,
     * then AppCompatButton.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.info_recycler_view, 2);
        sViewsWithIds.put(R.id.ok_button, 3);
    }

    private long mDirtyFlags = -1L;

    public VisualizerInfoBottomSheetBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 4 slots, one more than the highest slot, 3.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private VisualizerInfoBottomSheetBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (LinearLayout) bindings[1]
                , (RecyclerView) bindings[2]
                , (AppCompatButton) bindings[3]);
        setRootTag(root);
        // Leaves the binding dirty, so hasPendingBindings is true until the pass that
        // requestRebind schedules has run.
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
