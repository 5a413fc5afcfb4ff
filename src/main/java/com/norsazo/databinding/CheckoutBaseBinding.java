package com.norsazo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.norsazo.framework.base.SimpleButton;
import com.norsazo.framework.base.SimpleTextView;

/** NOBASE */
public abstract class CheckoutBaseBinding extends ViewDataBinding {
    public final MaterialButton firstButton;
    public final SimpleButton secondButton;
    public final MaterialButton thirdButton;
    public final SimpleButton fourthButton;
    public final MaterialButton fifthButton;
    public final MaterialButton sixthButton;
    public final ScrollView scrollView;
    public final LinearLayout contentLayout;
    public final FrameLayout frameLayout;
    public final LinearLayout topLayout;
    public final LinearLayout middleLayout;
    public final LinearLayout bottomLayout;
    public final View dividerView;
    public final ScrollView innerScrollView;
    public final RelativeLayout headerLayout;
    public final ToolbarWithBackButtonBinding toolbarInclude;
    public final SimpleTextView titleText;
    public final SimpleTextView subtitleText;
    public final SimpleTextView noteText;
    public final View lineTop;
    public final View lineBottom;

    protected CheckoutBaseBinding(Object bindingComponent, View root, MaterialButton firstButton, SimpleButton secondButton, MaterialButton thirdButton, SimpleButton fourthButton, MaterialButton fifthButton, MaterialButton sixthButton, ScrollView scrollView, LinearLayout contentLayout, FrameLayout frameLayout, LinearLayout topLayout, LinearLayout middleLayout, LinearLayout bottomLayout, View dividerView, ScrollView innerScrollView, RelativeLayout headerLayout, ToolbarWithBackButtonBinding toolbarInclude, SimpleTextView titleText, SimpleTextView subtitleText, SimpleTextView noteText, View lineTop, View lineBottom) {
        super(bindingComponent, root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.dividerView = dividerView;
        this.innerScrollView = innerScrollView;
        this.headerLayout = headerLayout;
        this.toolbarInclude = toolbarInclude;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.noteText = noteText;
        this.lineTop = lineTop;
        this.lineBottom = lineBottom;
    }
}
