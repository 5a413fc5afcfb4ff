package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Colour detail page: toolbar, progress and the content column. */
public abstract class ProgressBaseBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final NewsLetterLayoutBinding newsLetterLayout;
    public final LinearLayout contentLayout;
    public final ProgressBar progressBar;
    public final ToolbarWithBackButtonBinding headerToolbar;

    protected ProgressBaseBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, NewsLetterLayoutBinding newsLetterLayout, LinearLayout contentLayout, ProgressBar progressBar, ToolbarWithBackButtonBinding headerToolbar) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.newsLetterLayout = newsLetterLayout;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.headerToolbar = headerToolbar;
    }
}
