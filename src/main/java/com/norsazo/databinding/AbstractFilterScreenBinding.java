package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.chip.ChipGroup;
import com.norsazo.framework.base.SimpleTextView;

/** Product list: filter chips, products, compare bar. */
public abstract class AbstractFilterScreenBinding extends ViewDataBinding {
    public final ConstraintLayout compareButton;
    public final SimpleTextView compareText;
    public final RecyclerView productsRecyclerView;
    public final ConstraintLayout filterBar;
    public final ImageView compareIcon;
    public final ImageView filterIcon;
    public final LinearLayout compareOption;
    public final ChipGroup filterChips;
    public final NestedScrollView scrollView;
    public final View emptyView;
    public final ProgressBar loadingView;
    public final ToolbarWithBackButtonBinding header;
    public final LinearLayout cancelCompareButton;

    protected AbstractFilterScreenBinding(Object bindingComponent, View root, ConstraintLayout compareButton, SimpleTextView compareText, RecyclerView productsRecyclerView, ConstraintLayout filterBar, ImageView compareIcon, ImageView filterIcon, LinearLayout compareOption, ChipGroup filterChips, NestedScrollView scrollView, View emptyView, ProgressBar loadingView, ToolbarWithBackButtonBinding header, LinearLayout cancelCompareButton) {
        super(bindingComponent, root, 0);
        this.compareButton = compareButton;
        this.compareText = compareText;
        this.productsRecyclerView = productsRecyclerView;
        this.filterBar = filterBar;
        this.compareIcon = compareIcon;
        this.filterIcon = filterIcon;
        this.compareOption = compareOption;
        this.filterChips = filterChips;
        this.scrollView = scrollView;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.header = header;
        this.cancelCompareButton = cancelCompareButton;
    }
}
