/*
 * Wires the paint calculator binding, including a nested toolbar binding for an included layout.
 * mapBindings fills six slots; the include table puts the toolbar's binding in slot 4, so
 * executeBindings, hasPendingBindings and invalidateAll each forward to toolbarLayout after
 * handling this binding's own flag.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/fragment_paint_calculator. */
public final class FragmentPaintCalculatorBindingImpl extends FragmentPaintCalculatorBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Index 0 is the root that contains the include; slot 4 is reserved for the toolbar
        // binding and therefore skipped in sViewsWithIds, which jumps from 3 to 5.
        sIncludes.setIncludes(0, new String[]{"toolbar_with_back_button"}, new int[]{4}, new int[]{R.layout.toolbar_with_back_button});
        sViewsWithIds.put(R.id.keypad_view, 1);
        sViewsWithIds.put(R.id.product_name_text, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    private long mDirtyFlags = -1L;

    public FragmentPaintCalculatorBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentPaintCalculatorBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (View) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (TabLayout) bindings[3]
                , (ToolbarWithBackButtonBinding) bindings[4]
                , (ViewPager2) bindings[5]);
        // Links the toolbar binding to this one as its container, so the child's rebind requests
        // are routed through this binding.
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
        // A pending rebind in the toolbar counts as pending for this screen even when this
        // binding's own flag is zero.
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
