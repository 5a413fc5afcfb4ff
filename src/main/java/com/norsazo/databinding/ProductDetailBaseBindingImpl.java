/*
 * Finds twenty-four views and one included toolbar in an inflated layout, hands most of them to
 * ProductDetailBaseBinding and sets six more fields itself. The toolbar's binding is held in
 * mIncludes and registered as a child, so invalidating, checking and executing this binding always
 * carry through to it.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.norsazo.AspectRatioImageView;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/fragment_colour_scanner_choose_image_redesign. */
public final class ProductDetailBaseBindingImpl extends ProductDetailBaseBinding {
    /**
     * Twenty-five slots: index 0 for the root, 1 to 17 and 19 to 24 for views found by id, and 18
     * for the included toolbar.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(25);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ViewDataBinding[] mIncludes;
    static {
        // Include group 0 sits directly under the root. The name, slot and layout arrays line up
        // by position, which places toolbar_with_back_button in slot 18; that is why no id entry
        // below uses 18.
        sIncludes.setIncludes(0, new String[]{"toolbar_with_back_button"}, new int[]{18}, new int[]{R.layout.toolbar_with_back_button});
        sViewsWithIds.put(R.id.btn_add_to_idea, 1);
        sViewsWithIds.put(R.id.btn_capture_image, 2);
        sViewsWithIds.put(R.id.btn_update_image, 3);
        sViewsWithIds.put(R.id.btn_visualizer_now, 4);
        sViewsWithIds.put(R.id.product_image, 5);
        sViewsWithIds.put(R.id.content_layout, 6);
        sViewsWithIds.put(R.id.footer_layout, 7);
        sViewsWithIds.put(R.id.loading_bar, 8);
        sViewsWithIds.put(R.id.header_layout, 9);
        sViewsWithIds.put(R.id.root_layout, 10);
        sViewsWithIds.put(R.id.items_recycler, 11);
        sViewsWithIds.put(R.id.scroll_container, 12);
        sViewsWithIds.put(R.id.separator_a, 13);
        sViewsWithIds.put(R.id.separator_b, 14);
        sViewsWithIds.put(R.id.separator_c, 15);
        sViewsWithIds.put(R.id.separator_d, 16);
        sViewsWithIds.put(R.id.separator_e, 17);
        sViewsWithIds.put(R.id.scroll_layout, 19);
        sViewsWithIds.put(R.id.seed_point1, 20);
        sViewsWithIds.put(R.id.seed_point2, 21);
        sViewsWithIds.put(R.id.seed_point3, 22);
        sViewsWithIds.put(R.id.seed_point4, 23);
        sViewsWithIds.put(R.id.seed_point5, 24);
    }

    private long mDirtyFlags = -1L;

    public ProductDetailBaseBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ProductDetailBaseBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments follow slot order 1 to 18. Each cast must match the view type in the layout,
        // or construction throws ClassCastException.
        super(bindingComponent, root, (MaterialButton) bindings[1], (MaterialButton) bindings[2], (MaterialButton) bindings[3], (MaterialButton) bindings[4], (AspectRatioImageView) bindings[5], (LinearLayout) bindings[6], (LinearLayout) bindings[7], (ProgressBar) bindings[8], (RelativeLayout) bindings[9], (ConstraintLayout) bindings[10], (RecyclerView) bindings[11], (NestedScrollView) bindings[12], (View) bindings[13], (View) bindings[14], (View) bindings[15], (View) bindings[16], (View) bindings[17], (ToolbarWithBackButtonBinding) bindings[18]);
        // These six slots are not parameters of the parent constructor, so they are assigned here
        // after it returns.
        this.scrollLayout = (NestedScrollView) bindings[19];
        this.seedPoint1 = (ImageView) bindings[20];
        this.seedPoint2 = (ImageView) bindings[21];
        this.seedPoint3 = (ImageView) bindings[22];
        this.seedPoint4 = (ImageView) bindings[23];
        this.seedPoint5 = (ImageView) bindings[24];
        mIncludes = new ViewDataBinding[]{(ToolbarWithBackButtonBinding) bindings[18]};
        // Registering the toolbar as contained sends its rebind requests through this binding
        // instead of scheduling them on its own.
        for (ViewDataBinding b : mIncludes) setContainedBinding(b);
        setRootTag(root);
        // Must come last: invalidateAll iterates mIncludes, which would still be null if it were
        // called before the array is assigned.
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
        // Own flags are read under the lock; the child check runs after the lock is released and
        // returns true on the first pending child.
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
