/*
 * Declares the delivery options page's buttons, step indicator and included toolbar binding as
 * final fields. It also declares non-final progress overlay and radio group fields, which are
 * filled outside the slot list.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.RadioGroup;
import androidx.appcompat.widget.AppCompatButton;
import com.norsazo.cooper.sg.dulux.R;
import androidx.databinding.ViewDataBinding;
import com.norsazo.framework.stepprogressbar.HorizontalStepView;

/** Binding for layout/fragment_delivery_options. */
public abstract class FragmentDeliveryOptionsBinding extends ViewDataBinding {
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final HorizontalStepView stepView;
    public final ToolbarWithBackButtonBinding toolbarLayout;
    /**
     * These are three names for one overlay binding. The subclass assigns all three after this
     * constructor returns, so they are null while it runs.
     */
    public AbstractProgressOverlayBinding loaderLayout, loadingLayout, progressLayout;
    public RadioGroup shippingOptions, contentLayout;

    protected FragmentDeliveryOptionsBinding(Object bindingComponent, View root, AppCompatButton primaryButton, AppCompatButton secondaryButton, HorizontalStepView stepView, ToolbarWithBackButtonBinding toolbarLayout) {
        super(bindingComponent, root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.stepView = stepView;
        this.toolbarLayout = toolbarLayout;
        // Looked up directly by id rather than through the slot array. findViewById returns null
        // if the layout lacks that id, which leaves both names null.
        this.shippingOptions = this.contentLayout = root.findViewById(R.id.shipping_options);
    }
}
