/*
 * Finds the price row's three views by id in an inflated layout and hands them to the base class.
 * With no bound variables, a binding pass only clears the dirty flag that invalidateAll sets.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/product_details_page_price_layout. */
public final class ShoppingCartBindingImpl extends ShoppingCartBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is not in the map,
     * so these views take slots 1 to 3, matching the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.subtitle_text, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.price_text, 3);
    }

    /**
     * Starts at -1 so every bit counts as dirty before the first pass. After that, invalidateAll
     * sets it to 1 and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ShoppingCartBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 4 is the array size, one more than the highest slot, 3. A larger slot in sViewsWithIds
        // would fall outside the array.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ShoppingCartBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]);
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
