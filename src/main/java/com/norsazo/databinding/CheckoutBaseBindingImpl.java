/*
 * Binds a screen with a toolbar, a scrolling content area, a list and action buttons, plus two
 * included layouts: a toolbar with a back button and a full-screen progress overlay. mapBindings
 * fills 25 slots, placing ids by sViewsWithIds and the two child bindings in slots 16 and 24. The
 * constructor passes slots 1 to 21 to the base class, sets the remaining fields, and registers
 * both children. From then on every bind pass, pending check and invalidation reaches the children
 * after this binding.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.norsazo.framework.base.SimpleButton;
import com.norsazo.framework.base.SimpleTextView;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/fragment_nix_color_scan_result. */
public final class CheckoutBaseBindingImpl extends CheckoutBaseBinding {
    /**
     * The 25 matches the array size passed to mapBindings, so include slots 16 and 24 are in
     * range.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(25);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ViewDataBinding[] mIncludes;
    static {
        // Both layouts are included inside the root in slot 0. The toolbar binding goes to slot 16
        // and the progress overlay binding to slot 24, in the same order as the names.
        sIncludes.setIncludes(0, new String[]{"toolbar_with_back_button", "full_screen_progress_bar"}, new int[]{16, 24}, new int[]{R.layout.toolbar_with_back_button, R.layout.full_screen_progress_bar});
        sViewsWithIds.put(R.id.btnBrowseOurColors, 1);
        sViewsWithIds.put(R.id.first_button, 1); // fragment_shopping_cart's checkout button
        sViewsWithIds.put(R.id.btn_close_llPopMenu_Done, 2);
        sViewsWithIds.put(R.id.btn_disconnect, 3);
        sViewsWithIds.put(R.id.llSelectCollectionDisp, 4);
        sViewsWithIds.put(R.id.btn_scan_another_color, 5);
        sViewsWithIds.put(R.id.btnSelectedCollectionPrimaryDisplay, 6);
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.content_layout, 8);
        sViewsWithIds.put(R.id.frame_layout, 9);
        sViewsWithIds.put(R.id.top_layout, 10);
        sViewsWithIds.put(R.id.middle_layout, 11);
        sViewsWithIds.put(R.id.bottom_layout, 12);
        sViewsWithIds.put(R.id.divider_view, 13);
        sViewsWithIds.put(R.id.inner_scroll_view, 14);
        sViewsWithIds.put(R.id.header_layout, 15);
        sViewsWithIds.put(R.id.title_text, 17);
        sViewsWithIds.put(R.id.subtitle_text, 18);
        sViewsWithIds.put(R.id.note_text, 19);
        sViewsWithIds.put(R.id.line_top, 20);
        sViewsWithIds.put(R.id.line_bottom, 21);
        sViewsWithIds.put(R.id.recycler_view, 22);
        sViewsWithIds.put(R.id.select_collection_layout, 23);
    }

    private long mDirtyFlags = -1L;

    public CheckoutBaseBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Slots 0 to 24: id-mapped views, plus the two child bindings at 16 and 24.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private CheckoutBaseBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 16 is passed as a ToolbarWithBackButtonBinding, not a view, because the include put
        // a binding there.
        super(bindingComponent, root, (MaterialButton) bindings[1], (SimpleButton) bindings[2], (MaterialButton) bindings[3], (SimpleButton) bindings[4], (MaterialButton) bindings[5], (MaterialButton) bindings[6], (ScrollView) bindings[7], (LinearLayout) bindings[8], (FrameLayout) bindings[9], (LinearLayout) bindings[10], (LinearLayout) bindings[11], (LinearLayout) bindings[12], (View) bindings[13], (ScrollView) bindings[14], (RelativeLayout) bindings[15], (ToolbarWithBackButtonBinding) bindings[16], (SimpleTextView) bindings[17], (SimpleTextView) bindings[18], (SimpleTextView) bindings[19], (View) bindings[20], (View) bindings[21]);
        this.recyclerView = (RecyclerView) bindings[22];
        this.selectCollectionLayout = (LinearLayout) bindings[23];
        // Slot 24 holds the progress overlay binding from the include.
        this.loadingLayout = (AbstractProgressOverlayBinding) bindings[24];
        // All three overlay fields refer to the one binding object, so a change made through any
        // of them shows through the others.
        this.loaderLayout = this.progressLayout = this.loadingLayout;
        // The child array reuses the objects already stored in the fields, so the fields and the
        // cascading calls act on the same bindings.
        mIncludes = new ViewDataBinding[]{(ToolbarWithBackButtonBinding) bindings[16], loadingLayout};
        for (ViewDataBinding b : mIncludes) setContainedBinding(b);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs each child's pending bind after this binding's flags are cleared.
        for (ViewDataBinding b : mIncludes) executeBindingsOn(b);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        // Reports pending work if this binding or either child still needs a pass.
        for (ViewDataBinding b : mIncludes) if (b.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Both children are marked dirty before the scheduled pass, so that pass rebinds them as
        // well.
        for (ViewDataBinding b : mIncludes) b.invalidateAll();
        requestRebind();
    }
}
