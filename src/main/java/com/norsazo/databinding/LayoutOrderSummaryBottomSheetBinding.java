package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/layout_order_summary_bottom_sheet. */
public abstract class LayoutOrderSummaryBottomSheetBinding extends ViewDataBinding {
    public final AppCompatButton closeButton;
    public final LinearLayout contentLayout;
    public final AppCompatTextView deliveryLabelText;
    public final ProgressBar progressBar;
    public final AppCompatTextView totalItemsText;
    public final LinearLayout totalsLayout;

    protected LayoutOrderSummaryBottomSheetBinding(Object bindingComponent, View root, AppCompatButton closeButton, LinearLayout contentLayout, AppCompatTextView deliveryLabelText, ProgressBar progressBar, AppCompatTextView totalItemsText, LinearLayout totalsLayout) {
        super(bindingComponent, root, 0);
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.deliveryLabelText = deliveryLabelText;
        this.progressBar = progressBar;
        this.totalItemsText = totalItemsText;
        this.totalsLayout = totalsLayout;
    }
}
