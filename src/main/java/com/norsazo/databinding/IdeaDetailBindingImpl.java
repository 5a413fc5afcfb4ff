/*
 * Binds a detail layout to the DetailScreenBinding fields. The layout has a description field, a
 * progress bar, sections for photos, notes, colours and products, and an included
 * toolbar_with_back_button. Slot 0 is the root, 1 the include and 2 to 45 the views with ids. The
 * private constructor reads those slots from the array mapBindings returns and passes them to the
 * superclass in its own parameter order. One flag word plus the included binding decide whether a
 * rebind is pending.
 */
package com.norsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsazo.cooper.sg.dulux.R;

public final class IdeaDetailBindingImpl extends DetailScreenBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // 46 slots cover indices 0 to 45, and the count passed to mapBindings below must stay
        // equal to this. Every index from 2 to 45 is taken, so a new id would need index 46 and
        // both counts raised.
        sIncludes = new ViewDataBinding.IncludedLayouts(46);
        sIncludes.a(0, new int[]{1}, new int[]{R.layout.toolbar_with_back_button}, new String[]{"toolbar_with_back_button"});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot; the constructor reads views back by these indices, so
        // renumbering an entry means changing its matching cast.
        sViewsWithIds.put(R.id.parent_idea_detail, 2);
        sViewsWithIds.put(R.id.idea_detail_description, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.ideas_detail_list_container, 5);
        sViewsWithIds.put(R.id.idea_detail_photos, 6);
        sViewsWithIds.put(R.id.myphotos_relative, 7);
        sViewsWithIds.put(R.id.my_photo_text, 8);
        sViewsWithIds.put(R.id.my_photo_view_all, 9);
        sViewsWithIds.put(R.id.myphotos_rv, 10);
        sViewsWithIds.put(R.id.no_photos_iv, 11);
        sViewsWithIds.put(R.id.no_visualization_text, 12);
        sViewsWithIds.put(R.id.lets_visualize_linear, 13);
        sViewsWithIds.put(R.id.lets_visualize_text, 14);
        sViewsWithIds.put(R.id.add_photo_layout, 15);
        sViewsWithIds.put(R.id.add_photo_plus_icon, 16);
        sViewsWithIds.put(R.id.add_photo_text, 17);
        sViewsWithIds.put(R.id.recyclerViewNotes, 18);
        sViewsWithIds.put(R.id.add_notes_layout, 19);
        sViewsWithIds.put(R.id.add_notes_plus_icon, 20);
        sViewsWithIds.put(R.id.add_notes_text, 21);
        sViewsWithIds.put(R.id.add_notes_seprater, 22);
        sViewsWithIds.put(R.id.idea_detail_colors, 23);
        sViewsWithIds.put(R.id.added_colours_text, 24);
        sViewsWithIds.put(R.id.txtViewAllAddedColors, 25);
        sViewsWithIds.put(R.id.llNoColors, 26);
        sViewsWithIds.put(R.id.no_colors_text, 27);
        sViewsWithIds.put(R.id.find_colours_text, 28);
        sViewsWithIds.put(R.id.recyclerViewColors, 29);
        sViewsWithIds.put(R.id.add_colour_layout, 30);
        sViewsWithIds.put(R.id.add_color_plus_icon, 31);
        sViewsWithIds.put(R.id.add_colors_text, 32);
        sViewsWithIds.put(R.id.idea_detail_products, 33);
        sViewsWithIds.put(R.id.products_text, 34);
        sViewsWithIds.put(R.id.txtProductViewAll, 35);
        sViewsWithIds.put(R.id.llNoProducts, 36);
        sViewsWithIds.put(R.id.no_products_added_text, 37);
        sViewsWithIds.put(R.id.find_products_text, 38);
        sViewsWithIds.put(R.id.recyclerViewProducts, 39);
        sViewsWithIds.put(R.id.add_product_layout, 40);
        sViewsWithIds.put(R.id.add_products_plus_icon, 41);
        sViewsWithIds.put(R.id.add_products_text, 42);
        sViewsWithIds.put(R.id.frame_container_idea_detail, 43);
        sViewsWithIds.put(R.id.dummy_img, 44);
        sViewsWithIds.put(R.id.visualization_button, 45);
    }

    /**
     * Every bit is set at first; the constructor's invalidateAll overwrites it with 2.
     */
    public long mDirtyFlags = -1L;

    public IdeaDetailBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings fills a 46-element array with the views and the included binding at the
        // indices declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }

    private IdeaDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. Slot 32 comes first,
        // the root RelativeLayout in slot 0 is the fifteenth argument and the toolbar include in
        // slot 1 is the thirty-second of 35. Each cast fixes the type the layout must supply, so a
        // changed element type throws ClassCastException here.
        super(bindingComponent, root, ((android.widget.TextView) bindings[32])
                , ((android.widget.LinearLayout) bindings[30])
                , ((android.widget.LinearLayout) bindings[19])
                , ((android.view.View) bindings[22])
                , ((android.widget.TextView) bindings[21])
                , ((android.widget.LinearLayout) bindings[15])
                , ((android.widget.TextView) bindings[17])
                , ((android.widget.LinearLayout) bindings[40])
                , ((android.widget.TextView) bindings[42])
                , ((android.widget.TextView) bindings[24])
                , ((android.widget.ImageView) bindings[44])
                , ((android.widget.TextView) bindings[28])
                , ((android.widget.TextView) bindings[35])
                , ((com.norsazo.framework.base.SimpleEditText) bindings[3])
                , ((android.widget.RelativeLayout) bindings[0])
                , ((android.widget.LinearLayout) bindings[13])
                , ((android.widget.TextView) bindings[14])
                , ((android.widget.LinearLayout) bindings[26])
                , ((android.widget.LinearLayout) bindings[36])
                , ((android.widget.TextView) bindings[8])
                , ((android.widget.TextView) bindings[9])
                , ((androidx.recyclerview.widget.RecyclerView) bindings[10])
                , ((android.widget.TextView) bindings[27])
                , ((android.widget.ImageView) bindings[11])
                , ((android.widget.TextView) bindings[37])
                , ((android.widget.TextView) bindings[12])
                , ((android.widget.TextView) bindings[34])
                , ((android.widget.ProgressBar) bindings[4])
                , ((androidx.recyclerview.widget.RecyclerView) bindings[29])
                , ((androidx.recyclerview.widget.RecyclerView) bindings[18])
                , ((androidx.recyclerview.widget.RecyclerView) bindings[39])
                , ((com.norsazo.databinding.ToolbarWithBackButtonBinding) bindings[1])
                , ((android.widget.TextView) bindings[38])
                , ((android.widget.TextView) bindings[25])
                , ((com.google.android.material.button.MaterialButton) bindings[45])
        );
        // Clears the plain tag on the superclass's bannerLayout view before the root receives its
        // binding tag.
        this.bannerLayout.setTag(null);
        // Makes the included toolbar binding a child of this one, which is why the methods below
        // also consult and invalidate footerInclude.
        setContainedBinding(footerInclude);
        // Stores this binding on the root view under R.id.dataBinding so it can be retrieved from
        // the view.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first binding pass for the new instance.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The flag is cleared under the lock, and footerInclude.Y() is called after the lock is
        // released.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        footerInclude.Y();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True when this binding is dirty; otherwise the include decides, so flags 0 with a
            // dirty toolbar still give true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings checks only whether the flag is nonzero, so 2 marks the binding
            // pending as well as -1 did.
            mDirtyFlags = 2L;
        }
        footerInclude.invalidateAll();
        requestRebind();
    }

}
