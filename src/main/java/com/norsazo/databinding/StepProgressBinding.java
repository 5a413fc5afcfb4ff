/*
 * Abstract holder for a screen with a HorizontalStepView, a scrolling content area, an included
 * toolbar binding and several text views, all supplied by a subclass constructor. Three
 * AbstractProgressOverlayBinding fields start as the same object as toolbar. A further group of
 * text views and a layout are left for later assignment.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.norsazo.framework.base.SimpleTextView;
import com.norsazo.framework.stepprogressbar.HorizontalStepView;

public abstract class StepProgressBinding extends ViewDataBinding {


    public final HorizontalStepView stepView;
    
    public final SimpleTextView titleText;
    
    public final AbstractProgressOverlayBinding toolbar;
    /**
     * loaderLayout, progressLayout and statusLayout are non-final and start as the same object as
     * toolbar; reassigning one does not change the others.
     */
    public AbstractProgressOverlayBinding loaderLayout;
    public AbstractProgressOverlayBinding progressLayout;
    public AbstractProgressOverlayBinding statusLayout;
    
    public final LinearLayout container;
    
    public final RelativeLayout contentLayout;
    
    public final NestedScrollView scrollView;
    
    public final ToolbarWithBackButtonBinding toolbarLayout;
    
    public final SimpleTextView leftText;
    
    public final SimpleTextView centerText;
    
    public final SimpleTextView rightText;
    
    public final SimpleTextView bottomText;


    /**
     * The constructor never sets these or orderSummaryLayout, so they stay null until a caller
     * assigns them.
     */
    public SimpleTextView addedItemsText, finalMessageText, totalTitleText, deliveryMessageText, displayTotalText;

    public LinearLayout orderSummaryLayout;
    

    public StepProgressBinding(Object _bindingComponent, View _root, HorizontalStepView stepView, SimpleTextView titleText, AbstractProgressOverlayBinding toolbar, LinearLayout container, RelativeLayout contentLayout, NestedScrollView scrollView, ToolbarWithBackButtonBinding toolbarLayout, SimpleTextView leftText, SimpleTextView centerText, SimpleTextView rightText, SimpleTextView bottomText) {
        // 2 is the ViewDataBinding local field count for this binding.
        super(_bindingComponent, _root, 2);
        this.stepView = stepView;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.loaderLayout = toolbar;
        this.progressLayout = toolbar;
        this.statusLayout = toolbar;
        this.container = container;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.toolbarLayout = toolbarLayout;
        this.leftText = leftText;
        this.centerText = centerText;
        this.rightText = rightText;
        this.bottomText = bottomText;
    }
}
