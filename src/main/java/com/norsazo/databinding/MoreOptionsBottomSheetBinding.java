/*
 * Holds the more-options sheet's content layout, options recycler view and title text as final
 * fields, each set once from the constructor argument of the same name.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for layout/layout_more_options_bottom_sheet. */
public abstract class MoreOptionsBottomSheetBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final RecyclerView optionsRecyclerView;
    public final AppCompatTextView titleText;

    protected MoreOptionsBottomSheetBinding(Object bindingComponent, View root, LinearLayout contentLayout, RecyclerView optionsRecyclerView, AppCompatTextView titleText) {
        super(bindingComponent, root, 0);
        this.contentLayout = contentLayout;
        this.optionsRecyclerView = optionsRecyclerView;
        this.titleText = titleText;
    }
}
