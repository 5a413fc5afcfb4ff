/*
 * Holds the info bottom sheet's content layout, list and OK button as final fields. They are set
 * once by the implementation, with no observed fields.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for layout/layout_visualizer_info_bottom_sheet. */
public abstract class VisualizerInfoBottomSheetBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    /**
     * A RecyclerView, so its rows come from whatever adapter the caller sets, not from this
     * binding.
     */
    public final RecyclerView infoRecyclerView;
    public final AppCompatButton okButton;

    protected VisualizerInfoBottomSheetBinding(Object bindingComponent, View root, LinearLayout contentLayout, RecyclerView infoRecyclerView, AppCompatButton okButton) {
        super(bindingComponent, root, 0);
        this.contentLayout = contentLayout;
        this.infoRecyclerView = infoRecyclerView;
        this.okButton = okButton;
    }
}
