/*
 * Holds the views of the colour detail page: the swatch, labels, favourite and share buttons,
 * add-to-project and visualise buttons, a loading view, a tab layout with its ViewPager and an
 * included toolbar binding. These come in through the constructor and are final. Five more
 * layouts, for detail, idea selection, idea creation, idea list and an overlay, are plain public
 * fields that the constructor leaves null and FragmentColorDetailPageBindingImpl fills in
 * afterwards.
 */
package com.norsazo.databinding;

import android.widget.LinearLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

/** Binding for layout/fragment_color_detail_page. */
public abstract class FragmentColorDetailPageBinding extends ViewDataBinding {
    /**
     * These five fields are neither final nor constructor parameters, so they stay null until the
     * subclass constructor assigns them after super returns.
     */
    public LinearLayout detailLayout;
    public LinearLayout ideaSelectionLayout;
    public LinearLayout createIdeaLayout;
    public LinearLayout ideaListLayout;
    public View overlayView;
    public final AppCompatButton addToProjectButton;
    public final View colorSwatch;
    public final ImageView favouriteButton;
    public final View headerView;
    public final AppCompatTextView infoLabel;
    public final ProgressBar loadingView;
    public final View placeholderView;
    public final AppCompatTextView primaryLabel;
    public final AppCompatTextView secondaryLabel;
    public final ImageView shareButton;
    public final TabLayout tabLayout;
    /**
     * The toolbar is held as its own binding, and its views are reached through it.
     */
    public final ToolbarWithBackButtonBinding toolbarLayout;
    public final ViewPager viewPager;
    public final AppCompatButton visualizeButton;

    /**
     * The arguments arrive in slot order, one to fourteen, and slot 12 is the toolbar binding
     * rather than a view.
     */
    protected FragmentColorDetailPageBinding(Object bindingComponent, View root, AppCompatButton addToProjectButton, View colorSwatch, ImageView favouriteButton, View headerView, AppCompatTextView infoLabel, ProgressBar loadingView, View placeholderView, AppCompatTextView primaryLabel, AppCompatTextView secondaryLabel, ImageView shareButton, TabLayout tabLayout, ToolbarWithBackButtonBinding toolbarLayout, ViewPager viewPager, AppCompatButton visualizeButton) {
        super(bindingComponent, root, 0);
        this.addToProjectButton = addToProjectButton;
        this.colorSwatch = colorSwatch;
        this.favouriteButton = favouriteButton;
        this.headerView = headerView;
        this.infoLabel = infoLabel;
        this.loadingView = loadingView;
        this.placeholderView = placeholderView;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.shareButton = shareButton;
        this.tabLayout = tabLayout;
        this.toolbarLayout = toolbarLayout;
        this.viewPager = viewPager;
        this.visualizeButton = visualizeButton;
    }
}
