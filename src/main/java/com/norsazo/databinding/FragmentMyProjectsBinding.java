/*
 * Holds typed references to every view of the my projects page, including an included toolbar
 * binding, all passed in once by a subclass. The search field is reachable under three names that
 * share one AppCompatEditText instance.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for layout/fragment_my_projects. */
public abstract class FragmentMyProjectsBinding extends ViewDataBinding {
    public final LinearLayout contentContainer;
    public final View emptyStateView;
    public final LinearLayout ideasListContainer;
    public final RecyclerView ideasRecyclerView;
    public final View overlayView;
    public final ProgressBar progressView;
    public final AppCompatEditText searchEditText;
    /**
     * These aliases are non-final, so callers may reassign them independently of searchEditText,
     * which stays fixed.
     */
    public AppCompatEditText searchEdit, searchBox;
    public final View searchInfoView;
    public final ToolbarWithBackButtonBinding toolbarLayout;
    public final View topActionView;

    protected FragmentMyProjectsBinding(Object bindingComponent, View root, LinearLayout contentContainer, View emptyStateView, LinearLayout ideasListContainer, RecyclerView ideasRecyclerView, View overlayView, ProgressBar progressView, AppCompatEditText searchEditText, View searchInfoView, ToolbarWithBackButtonBinding toolbarLayout, View topActionView) {
        // Zero local fields means this binding observes no objects of its own.
        super(bindingComponent, root, 0);
        this.contentContainer = contentContainer;
        this.emptyStateView = emptyStateView;
        this.ideasListContainer = ideasListContainer;
        this.ideasRecyclerView = ideasRecyclerView;
        this.overlayView = overlayView;
        this.progressView = progressView;
        // The chained assignment gives all three names the same instance; reassigning searchEdit
        // or searchBox later does not change searchEditText.
        this.searchEditText = this.searchEdit = this.searchBox = searchEditText;
        this.searchInfoView = searchInfoView;
        this.toolbarLayout = toolbarLayout;
        this.topActionView = topActionView;
    }
}
