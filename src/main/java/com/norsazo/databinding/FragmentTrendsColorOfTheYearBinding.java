/*
 * Holds typed references to the views of the trends color layout and to the binding of its
 * included toolbar, assigned once by a subclass constructor.
 */
package com.norsazo.databinding;

import android.widget.FrameLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/fragment_trends_color_of_the_year. */
public abstract class FragmentTrendsColorOfTheYearBinding extends ViewDataBinding {
    /**
     * These four fields are neither final nor set here. The subclass assigns them after this
     * constructor returns, so they are null while it runs.
     */
    public FrameLayout imageContainer;
    public ImageView bannerImage;
    public AppCompatTextView titleText;
    public AppCompatTextView descriptionText;
    /**
     * Set from the noImageText argument, so fallbackImage is the same AppCompatTextView as
     * noImageText.
     */
    public final AppCompatTextView fallbackImage;
    /**
     * Set from the colourInfoLayout argument, so it is the same LinearLayout as colourInfoLayout.
     */
    public final LinearLayout colourContainer;
    public final LinearLayout actionsLayout;
    public final LinearLayout colourInfoLayout;
    public final LinearLayout contentLayout;
    public final ImageView favouriteIcon;
    public final AppCompatTextView noImageText;
    public final ProgressBar progressView;
    public final ImageView shareIcon;
    public final ToolbarWithBackButtonBinding toolbarLayout;

    protected FragmentTrendsColorOfTheYearBinding(Object bindingComponent, View root, LinearLayout actionsLayout, LinearLayout colourInfoLayout, LinearLayout contentLayout, ImageView favouriteIcon, AppCompatTextView noImageText, ProgressBar progressView, ImageView shareIcon, ToolbarWithBackButtonBinding toolbarLayout) {
        // The trailing 0 is the count of observed fields; this binding observes none.
        super(bindingComponent, root, 0);
        this.actionsLayout = actionsLayout;
        this.colourInfoLayout = colourInfoLayout;
        this.colourContainer = colourInfoLayout;
        this.contentLayout = contentLayout;
        this.favouriteIcon = favouriteIcon;
        this.noImageText = noImageText;
        this.fallbackImage = noImageText;
        this.progressView = progressView;
        this.shareIcon = shareIcon;
        this.toolbarLayout = toolbarLayout;
    }
}
