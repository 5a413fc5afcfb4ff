/*
 * Finds the six views of the store and paint calculator row by id. The first four go to the base
 * constructor, and the two tester views are assigned right after it, so they are null while the
 * base constructor runs. The binding has no variables, so a pass only clears the dirty flag.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/fragment_product_store_paintcalc_section. */
public final class StoreLocatorBindingImpl extends StoreLocatorBinding {
    /**
     * Slots 1 to 6 follow the order in which the fields are filled. The tester container and
     * tester button take slots 5 and 6, which the base constructor does not receive.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.buy_online_layout, 1);
        sViewsWithIds.put(R.id.store_locator_button, 2);
        sViewsWithIds.put(R.id.store_locator_layout, 3);
        sViewsWithIds.put(R.id.paint_calculator_button, 4);
        sViewsWithIds.put(R.id.tester_container, 5);
        sViewsWithIds.put(R.id.tester_button, 6);
    }

    private long mDirtyFlags = -1L;

    public StoreLocatorBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 7 slots cover indexes 0 to 6, enough for the highest id slot, 6.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private StoreLocatorBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (LinearLayout) bindings[1]
                , (AppCompatButton) bindings[2]
                , (LinearLayout) bindings[3]
                , (AppCompatButton) bindings[4]);
        // Set here rather than in the base constructor, whose parameters cover only the first four
        // views.
        this.testerContainer = (LinearLayout) bindings[5];
        this.testerButton = (AppCompatButton) bindings[6];
        setRootTag(root);
        // Leaves the binding dirty, so hasPendingBindings reports true until the rebind requested
        // here has run executeBindings.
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
