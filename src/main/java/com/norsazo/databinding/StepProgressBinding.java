package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import com.norsazo.framework.base.SimpleTextView;
import com.norsazo.framework.stepprogressbar.HorizontalStepView;

/** NOBASE */
public abstract class StepProgressBinding extends ViewDataBinding {
    public final HorizontalStepView stepView;
    public final SimpleTextView titleText;
    public final AbstractProgressOverlayBinding toolbar;
    public final LinearLayout container;
    public final RelativeLayout contentLayout;
    public final NestedScrollView scrollView;
    public final ToolbarWithBackButtonBinding toolbarLayout;
    public final SimpleTextView leftText;
    public final SimpleTextView centerText;
    public final SimpleTextView rightText;
    public final SimpleTextView bottomText;

    protected StepProgressBinding(Object bindingComponent, View root, HorizontalStepView stepView, SimpleTextView titleText, AbstractProgressOverlayBinding toolbar, LinearLayout container, RelativeLayout contentLayout, NestedScrollView scrollView, ToolbarWithBackButtonBinding toolbarLayout, SimpleTextView leftText, SimpleTextView centerText, SimpleTextView rightText, SimpleTextView bottomText) {
        super(bindingComponent, root, 0);
        this.stepView = stepView;
        this.titleText = titleText;
        this.toolbar = toolbar;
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
