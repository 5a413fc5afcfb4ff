/*
 * Abstract binding for a checkout-style screen that holds its buttons, step view, checkbox,
 * layouts, 25 step labels, one progress-overlay binding and one toolbar binding. Everything
 * arrives through one long constructor, which only stores references and creates no views. The
 * single progress-overlay argument is stored in four fields, so includeLayout, loaderLayout,
 * loadingLayout and progressLayout are the same object right after construction, and only
 * includeLayout is final. The four payment and total fields are never set here and stay null until
 * other code assigns them.
 */
package com.norsazo.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.norsazo.framework.base.SimpleButton;
import com.norsazo.framework.base.SimpleTextView;
import com.norsazo.framework.stepprogressbar.HorizontalStepView;

public abstract class CheckoutStepsBinding extends ViewDataBinding {
    public final SimpleButton nextButton;
    public final SimpleButton backButton;
    public final HorizontalStepView stepView;
    public final AppCompatCheckBox agreeCheckBox;
    /**
     * Final reference to the progress overlay. The three fields below start as the same object,
     * but they are non-final, so once one is pointed elsewhere it no longer matches this one.
     */
    public final AbstractProgressOverlayBinding includeLayout;
    public AbstractProgressOverlayBinding loaderLayout;
    public AbstractProgressOverlayBinding loadingLayout;
    public AbstractProgressOverlayBinding progressLayout;
    public final LinearLayout contentLayout;
    public final AppCompatImageView leftImage;
    public final AppCompatImageView rightImage;
    public final LinearLayout bottomLayout;
    public final RelativeLayout headerLayout;
    public final RelativeLayout footerLayout;
    public final NestedScrollView scrollView;
    /**
     * stepLabel1 to stepLabel25 are filled in parameter order, so the Nth label argument lands in
     * stepLabelN. Adding or removing a label means changing both the parameter list and these
     * fields together.
     */
    public final SimpleTextView stepLabel1;
    public final SimpleTextView stepLabel2;
    public final SimpleTextView stepLabel3;
    public final SimpleTextView stepLabel4;
    public final SimpleTextView stepLabel5;
    public final SimpleTextView stepLabel6;
    public final SimpleTextView stepLabel7;
    public final SimpleTextView stepLabel8;
    public final SimpleTextView stepLabel9;
    public final SimpleTextView stepLabel10;
    public final SimpleTextView stepLabel11;
    public final SimpleTextView stepLabel12;
    public final SimpleTextView stepLabel13;
    public final SimpleTextView stepLabel14;
    public final SimpleTextView stepLabel15;
    public final SimpleTextView stepLabel16;
    public final SimpleTextView stepLabel17;
    public final SimpleTextView stepLabel18;
    public final SimpleTextView stepLabel19;
    public final SimpleTextView stepLabel20;
    public final SimpleTextView stepLabel21;
    public final SimpleTextView stepLabel22;
    public final SimpleTextView stepLabel23;
    public final SimpleTextView stepLabel24;
    public final SimpleTextView stepLabel25;

    /**
     * Holds the ToolbarWithBackButtonBinding passed just before the step labels, not a view;
     * footerLayout is the separate RelativeLayout.
     */
    public final ToolbarWithBackButtonBinding footerInclude;
    /**
     * The constructor does not assign these four, so they start null and must be set or checked
     * before use.
     */
    public LinearLayout paymentErrorLayout;
    public AppCompatTextView paymentErrorText;
    public LinearLayout paymentOptionsLayout;
    public SimpleTextView totalAmount;

    /**
     * Arguments must come in exactly this order. Many neighbours share a type (two SimpleButtons,
     * two image views, two LinearLayouts, two RelativeLayouts, 25 SimpleTextViews), so a swapped
     * argument still compiles and binds the wrong view.
     */
    public CheckoutStepsBinding(Object component, View root, SimpleButton nextButton,
                                SimpleButton backButton, HorizontalStepView stepView, AppCompatCheckBox agreeCheckBox,
                                AbstractProgressOverlayBinding progressOverlayBinding, LinearLayout contentLayout,
                                AppCompatImageView leftImage, AppCompatImageView rightImage, LinearLayout bottomLayout,
                                RelativeLayout headerLayout, RelativeLayout footerLayout, NestedScrollView scrollView, ToolbarWithBackButtonBinding footerInclude
                                , SimpleTextView stepLabel1,
                                SimpleTextView stepLabel2,
                                SimpleTextView stepLabel3,
                                SimpleTextView stepLabel4,
                                SimpleTextView stepLabel5,
                                SimpleTextView stepLabel6,
                                SimpleTextView stepLabel7,
                                SimpleTextView stepLabel8,
                                SimpleTextView stepLabel9,
                                SimpleTextView stepLabel10,
                                SimpleTextView stepLabel11,
                                SimpleTextView stepLabel12,
                                SimpleTextView stepLabel13,
                                SimpleTextView stepLabel14,
                                SimpleTextView stepLabel15,
                                SimpleTextView stepLabel16,
                                SimpleTextView stepLabel17,
                                SimpleTextView stepLabel18,
                                SimpleTextView stepLabel19,
                                SimpleTextView stepLabel20,
                                SimpleTextView stepLabel21,
                                SimpleTextView stepLabel22,
                                SimpleTextView stepLabel23,
                                SimpleTextView stepLabel24,
                                SimpleTextView stepLabel25) {
        super(component, root, 2);
        this.nextButton = nextButton;
        this.backButton = backButton;
        this.stepView = stepView;
        this.agreeCheckBox = agreeCheckBox;
        // The one overlay argument fills all four overlay fields. Only the reference is stored, so
        // a change made through one field is seen through the others.
        this.includeLayout = progressOverlayBinding;
        this.loaderLayout = progressOverlayBinding;
        this.progressLayout = progressOverlayBinding;
        this.loadingLayout = progressOverlayBinding;
        this.contentLayout = contentLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.bottomLayout = bottomLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
        this.footerInclude = footerInclude;
        // No label is checked for null; whatever the caller passes is stored as is.
        this.stepLabel1 = stepLabel1;
        this.stepLabel2 = stepLabel2;
        this.stepLabel3 = stepLabel3;
        this.stepLabel4 = stepLabel4;
        this.stepLabel5 = stepLabel5;
        this.stepLabel6 = stepLabel6;
        this.stepLabel7 = stepLabel7;
        this.stepLabel8 = stepLabel8;
        this.stepLabel9 = stepLabel9;
        this.stepLabel10 = stepLabel10;
        this.stepLabel11 = stepLabel11;
        this.stepLabel12 = stepLabel12;
        this.stepLabel13 = stepLabel13;
        this.stepLabel14 = stepLabel14;
        this.stepLabel15 = stepLabel15;
        this.stepLabel16 = stepLabel16;
        this.stepLabel17 = stepLabel17;
        this.stepLabel18 = stepLabel18;
        this.stepLabel19 = stepLabel19;
        this.stepLabel20 = stepLabel20;
        this.stepLabel21 = stepLabel21;
        this.stepLabel22 = stepLabel22;
        this.stepLabel23 = stepLabel23;
        this.stepLabel24 = stepLabel24;
        this.stepLabel25 = stepLabel25;

    }

}
