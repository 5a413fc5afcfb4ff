/*
 * Binds the colour detail page. mapBindings fills slots 1 to 11 and 13 to 19 with views found by
 * id, and slot 12 with the binding of the included toolbar. The first fourteen slots go to the
 * superclass constructor; the five idea and overlay layouts are assigned afterwards, because that
 * constructor has no parameters for them. The toolbar binding is attached as a child, and rebinds,
 * pending checks and invalidation all reach it through this binding.
 */
package com.norsazo.databinding;

import android.widget.LinearLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/fragment_color_detail_page. */
public final class FragmentColorDetailPageBindingImpl extends FragmentColorDetailPageBinding {
    /**
     * Twenty slots, since the highest index used is 19.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(20);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The include inside slot 0 puts the toolbar_with_back_button binding in slot 12, which is
        // why no id maps to 12.
        sIncludes.setIncludes(0, new String[]{"toolbar_with_back_button"}, new int[]{12}, new int[]{R.layout.toolbar_with_back_button});
        sViewsWithIds.put(R.id.add_to_project_button, 1);
        sViewsWithIds.put(R.id.color_swatch, 2);
        sViewsWithIds.put(R.id.favourite_button, 3);
        sViewsWithIds.put(R.id.header_view, 4);
        sViewsWithIds.put(R.id.info_label, 5);
        sViewsWithIds.put(R.id.loading_view, 6);
        sViewsWithIds.put(R.id.placeholder_view, 7);
        sViewsWithIds.put(R.id.primary_label, 8);
        sViewsWithIds.put(R.id.secondary_label, 9);
        sViewsWithIds.put(R.id.share_button, 10);
        sViewsWithIds.put(R.id.tab_layout, 11);
        sViewsWithIds.put(R.id.view_pager, 13);
        sViewsWithIds.put(R.id.visualize_button, 14);
        // Slots 15 to 19 are not passed to super; the direct assignments in the private
        // constructor read them instead.
        sViewsWithIds.put(R.id.detail_layout, 15);
        sViewsWithIds.put(R.id.idea_selection_layout, 16);
        sViewsWithIds.put(R.id.create_idea_layout, 17);
        sViewsWithIds.put(R.id.idea_list_layout, 18);
        sViewsWithIds.put(R.id.overlay_view, 19);
    }

    private long mDirtyFlags = -1L;

    public FragmentColorDetailPageBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentColorDetailPageBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatButton) bindings[1]
                , (View) bindings[2]
                , (ImageView) bindings[3]
                , (View) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (ProgressBar) bindings[6]
                , (View) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[9]
                , (ImageView) bindings[10]
                , (TabLayout) bindings[11]
                , (ToolbarWithBackButtonBinding) bindings[12]
                , (ViewPager) bindings[13]
                , (AppCompatButton) bindings[14]);
        // Makes this binding the container of the toolbar binding, so the toolbar's rebind
        // requests are routed here.
        setContainedBinding(this.toolbarLayout);
        // An id that is not found leaves its slot null, and casting null succeeds, so any of these
        // five fields can remain null.
        this.detailLayout = (LinearLayout) bindings[15];
        this.ideaSelectionLayout = (LinearLayout) bindings[16];
        this.createIdeaLayout = (LinearLayout) bindings[17];
        this.ideaListLayout = (LinearLayout) bindings[18];
        this.overlayView = (View) bindings[19];
        setRootTag(root);
        // Called last, after every field is set, so the scheduled rebind works on a fully built
        // binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs the toolbar's own pending bindings as part of this binding's pass.
        executeBindingsOn(toolbarLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        // Pending work in the toolbar counts as pending here, so waiting on this binding covers
        // the toolbar too.
        if (toolbarLayout.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Marks the toolbar dirty before the rebind is scheduled, so one rebind covers both
        // bindings.
        toolbarLayout.invalidateAll();
        requestRebind();
    }
}
