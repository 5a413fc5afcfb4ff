/*
 * Builds the main products binding: mapBindings fills a three-slot array, tab_layout landing in
 * slot 1 and view_pager in slot 2, and those are cast into the parent's fields. A single flag
 * under the instance lock marks whether a rebind is pending; invalidateAll sets it and
 * executeBindings clears it without writing to either view.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/fragment_products_main. */
public final class FragmentProductsMainBindingImpl extends FragmentProductsMainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    private long mDirtyFlags = -1L;

    public FragmentProductsMainBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Three slots are slot 0 plus the two mapped ids; a smaller length would leave no room for
        // slot 2.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentProductsMainBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (TabLayout) bindings[1]
                , (ViewPager) bindings[2]);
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
