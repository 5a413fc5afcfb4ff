/*
 * Builds the trends color binding from an inflated tree that contains one included toolbar layout.
 * The public constructor gathers the id-mapped and included views into a 13-slot array. The
 * private one passes slots 1 to 8 to the superclass, links the toolbar binding, and then sets four
 * more fields from slots 9 to 12. Dirty state is a single flag, but executeBindings,
 * hasPendingBindings and invalidateAll each also forward to the toolbar binding, so the two stay
 * in step.
 */
package com.norsazo.databinding;

import android.widget.FrameLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/fragment_trends_color_of_the_year. */
public final class FragmentTrendsColorOfTheYearBindingImpl extends FragmentTrendsColorOfTheYearBinding {
    /**
     * Sized 13 to match the array length given to mapBindings.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(13);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Declares one include inside the view at slot 0, built from toolbar_with_back_button,
        // whose binding lands in slot 8. For that reason slot 8 is absent from sViewsWithIds.
        sIncludes.setIncludes(0, new String[]{"toolbar_with_back_button"}, new int[]{8}, new int[]{R.layout.toolbar_with_back_button});
        sViewsWithIds.put(R.id.actions_layout, 1);
        sViewsWithIds.put(R.id.colour_info_layout, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.favourite_icon, 4);
        sViewsWithIds.put(R.id.no_image_text, 5);
        sViewsWithIds.put(R.id.progress_view, 6);
        sViewsWithIds.put(R.id.share_icon, 7);
        sViewsWithIds.put(R.id.image_container, 9);
        sViewsWithIds.put(R.id.banner_image, 10);
        sViewsWithIds.put(R.id.title_text, 11);
        sViewsWithIds.put(R.id.description_text, 12);
    }

    /**
     * Tracks only this binding's own pending state; the toolbar's state lives in toolbarLayout.
     */
    private long mDirtyFlags = -1L;

    public FragmentTrendsColorOfTheYearBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentTrendsColorOfTheYearBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[3]
                , (ImageView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (ProgressBar) bindings[6]
                , (ImageView) bindings[7]
                , (ToolbarWithBackButtonBinding) bindings[8]);
        // Registers the toolbar binding as contained by this one. This has to come after super,
        // because toolbarLayout is only assigned there.
        setContainedBinding(this.toolbarLayout);
        // These four fields are not superclass constructor parameters, so they are set here, after
        // super and before invalidateAll.
        this.imageContainer = (FrameLayout) bindings[9];
        this.bannerImage = (ImageView) bindings[10];
        this.titleText = (AppCompatTextView) bindings[11];
        this.descriptionText = (AppCompatTextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs the included toolbar's bindings whenever this binding executes, even though this
        // binding sets no values of its own.
        executeBindingsOn(toolbarLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        // A pending rebind in the toolbar counts as pending here, so waiting on this binding also
        // waits on the toolbar.
        if (toolbarLayout.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Invalidates the toolbar before scheduling so that both rebind together. This
        // dereferences toolbarLayout, so construction fails if slot 8 was left null.
        toolbarLayout.invalidateAll();
        requestRebind();
    }
}
