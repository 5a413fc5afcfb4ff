/*
 * Builds the paint estimate binding from the inflated root in one pass. mapBindings fills a
 * 21-slot array: ids in sViewsWithIds give plain views, and the include table gives child bindings
 * for the toolbar and the full-screen progress bar. Slots 1 to 15 go through the parent
 * constructor, slots 16 to 20 are assigned afterwards, and both child bindings are then attached
 * so the flag-based rebind cycle reaches them.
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

/** Binding for layout/fragment_paint_estimate. */
public final class FragmentPaintEstimateBindingImpl extends FragmentPaintEstimateBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(21);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Two includes under the root: toolbar_with_back_button goes to slot 13 and
        // full_screen_progress_bar to slot 5, which is why 5 and 13 have no id entry below.
        sIncludes.setIncludes(0, new String[]{"toolbar_with_back_button", "full_screen_progress_bar"}, new int[]{13, 5}, new int[]{R.layout.toolbar_with_back_button, R.layout.full_screen_progress_bar});
        sViewsWithIds.put(R.id.add_to_cart_button, 1);
        sViewsWithIds.put(R.id.cart_layout, 2);
        sViewsWithIds.put(R.id.estimated_amount_subtitle, 3);
        sViewsWithIds.put(R.id.litres_needed_text, 4);
        sViewsWithIds.put(R.id.pack_sizes_layout, 6);
        sViewsWithIds.put(R.id.paint_unit, 7);
        sViewsWithIds.put(R.id.product_name, 8);
        sViewsWithIds.put(R.id.required_litres_value, 9);
        sViewsWithIds.put(R.id.result_layout, 10);
        sViewsWithIds.put(R.id.select_colour_button, 11);
        sViewsWithIds.put(R.id.select_colour_layout, 12);
        sViewsWithIds.put(R.id.total_area_text, 14);
        sViewsWithIds.put(R.id.total_area_value, 15);
        // Slots 16 to 20 are not parent constructor arguments; the constructor reads them after
        // super, for example colour_swatch at slot 18 becomes colourSwatch.
        sViewsWithIds.put(R.id.empty_view, 16);
        sViewsWithIds.put(R.id.price_header, 17);
        sViewsWithIds.put(R.id.colour_swatch, 18);
        sViewsWithIds.put(R.id.colour_name_text, 19);
        sViewsWithIds.put(R.id.retry_layout, 20);
    }

    private long mDirtyFlags = -1L;

    public FragmentPaintEstimateBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Length 21 gives indices 0 to 20, matching the highest slot used, 20 for retry_layout.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentPaintEstimateBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatButton) bindings[1]
                , (LinearLayout) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AbstractProgressOverlayBinding) bindings[5]
                , (LinearLayout) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[9]
                , (LinearLayout) bindings[10]
                , (AppCompatButton) bindings[11]
                , (LinearLayout) bindings[12]
                , (ToolbarWithBackButtonBinding) bindings[13]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[15]);
        this.emptyView = (AppCompatTextView) bindings[16];
        this.priceHeader = (AppCompatTextView) bindings[17];
        this.colourSwatch = (View) bindings[18];
        this.colourNameText = (AppCompatTextView) bindings[19];
        this.retryLayout = (LinearLayout) bindings[20];
        setContainedBinding(this.toolbarLayout);
        // Attached before invalidateAll below, which invalidates both children as well as this
        // binding.
        setContainedBinding(this.loaderLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(loaderLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        // Checks this binding's flag first, then the toolbar, then the loader; any one pending
        // makes the whole screen pending.
        if (toolbarLayout.hasPendingBindings()) return true;
        if (loaderLayout.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        toolbarLayout.invalidateAll();
        loaderLayout.invalidateAll();
        requestRebind();
    }
}
