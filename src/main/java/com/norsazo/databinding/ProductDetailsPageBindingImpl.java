/*
 * Finds the details page's views and two included layouts, passes three of them to
 * ProductDetailsPageBinding and assigns the rest directly. The toolbar and progress overlay
 * bindings are registered as children, so every invalidate, pending check and binding pass reaches
 * both, toolbar first.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/fragment_product_details_page. */
public final class ProductDetailsPageBindingImpl extends ProductDetailsPageBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The name, slot and layout arrays pair by position: toolbar_with_back_button goes to slot
        // 3 and full_screen_progress_bar to slot 2, both directly under the root.
        sIncludes.setIncludes(0, new String[]{"toolbar_with_back_button", "full_screen_progress_bar"}, new int[]{3, 2}, new int[]{R.layout.toolbar_with_back_button, R.layout.full_screen_progress_bar});
        sViewsWithIds.put(R.id.content_container, 1);
        // Ids are put out of slot order; only the slot number matters, not the order of these
        // calls.
        sViewsWithIds.put(R.id.hazard_container, 4);
        sViewsWithIds.put(R.id.color_swatch, 6);
        sViewsWithIds.put(R.id.color_name, 7);
        sViewsWithIds.put(R.id.color_label, 8);
        sViewsWithIds.put(R.id.market_container, 5);
    }

    private long mDirtyFlags = -1L;

    public ProductDetailsPageBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Nine slots: 0 root, 1 content, 2 progress include, 3 toolbar include, 4 hazard, 5
        // market, and 6 to 8 for the colour views.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ProductDetailsPageBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The progress include's binding must be an AbstractProgressOverlayBinding, or this cast
        // throws ClassCastException.
        super(bindingComponent, root
                , (LinearLayout) bindings[1]
                , (AbstractProgressOverlayBinding) bindings[2]
                , (ToolbarWithBackButtonBinding) bindings[3]);
        this.hazardContainer = (LinearLayout) bindings[4];
        this.marketContainer = (LinearLayout) bindings[5];
        this.colorSwatch = (View) bindings[6];
        this.colorName = (android.widget.TextView) bindings[7];
        this.colorLabel = (android.widget.TextView) bindings[8];
        setContainedBinding(this.toolbarLayout);
        setContainedBinding(this.progressOverlay);
        setRootTag(root);
        // Runs after the parent constructor has set both children, because invalidateAll calls
        // invalidateAll on each of them.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(progressOverlay);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        if (toolbarLayout.hasPendingBindings()) return true;
        if (progressOverlay.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        toolbarLayout.invalidateAll();
        progressOverlay.invalidateAll();
        requestRebind();
    }
}
