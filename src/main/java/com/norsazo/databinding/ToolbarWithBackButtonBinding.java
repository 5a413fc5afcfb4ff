/*
 * Holds the top bar's eight views as final fields, then fills seven non-final fields that only
 * alias some of those views. As a result, several names can reach the same view object.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/** Top bar with back, title, close, skip, cart badge and filter count (layout/toolbar_with_back_button). */
public abstract class ToolbarWithBackButtonBinding extends ViewDataBinding {
    public final AppCompatTextView closeButton;
    public final FrameLayout flFilter;
    public final AppCompatTextView skipButton;
    public final Toolbar toolbar;
    public final TextView tvFilterCount;
    public final TextView cartCountText;
    public final AppCompatTextView backButton;
    public final AppCompatTextView toolbarTitle;
    /**
     * Never a view of its own: the constructor sets it to the same object as toolbarTitle.
     */
    public AppCompatTextView titleText;
    public Toolbar toolbarContainer;
    public Toolbar backLayout;
    public FrameLayout toolbarIcon;
    public FrameLayout contentView;
    public AppCompatTextView toolbarAction;
    public AppCompatTextView fourthRow;

    protected ToolbarWithBackButtonBinding(Object bindingComponent, View root, AppCompatTextView closeButton, FrameLayout flFilter, AppCompatTextView skipButton, Toolbar toolbar, TextView tvFilterCount, TextView cartCountText, AppCompatTextView backButton, AppCompatTextView toolbarTitle) {
        // The 0 is the count of observed fields.
        super(bindingComponent, root, 0);
        this.closeButton = closeButton;
        this.flFilter = flFilter;
        this.skipButton = skipButton;
        this.toolbar = toolbar;
        this.tvFilterCount = tvFilterCount;
        this.cartCountText = cartCountText;
        this.backButton = backButton;
        this.toolbarTitle = toolbarTitle;
        // The aliases are titleText and fourthRow for toolbarTitle, toolbarContainer and
        // backLayout for toolbar, toolbarIcon and contentView for flFilter, and toolbarAction for
        // closeButton. Because they are not final, other code can reassign them so they no longer
        // match the final fields.
        this.titleText = toolbarTitle;
        this.toolbarContainer = toolbar;
        this.backLayout = toolbar;
        this.toolbarIcon = flFilter;
        this.contentView = flFilter;
        this.toolbarAction = closeButton;
        this.fourthRow = toolbarTitle;
    }
}
