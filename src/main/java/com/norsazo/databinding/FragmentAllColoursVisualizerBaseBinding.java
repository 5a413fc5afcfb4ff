/*
 * Holds the views of the all-colours screen header: an action button, a collection dropdown inside
 * a collections layout, a filter layout and a search layout with its search field. The search
 * field is exposed twice, as searchEditText and searchInput, both set from one constructor
 * argument.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/fragment_all_colours_visualizer_base. */
public abstract class FragmentAllColoursVisualizerBaseBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final AppCompatTextView collectionDropdown;
    public final LinearLayout collectionsLayout;
    public final LinearLayout filterLayout;
    /**
     * Both names are final and hold the same SimpleSearchEditText, so either one can be used to
     * read the search text or to listen to it.
     */
    public final com.norsazo.framework.base.SimpleSearchEditText searchEditText, searchInput;
    public final LinearLayout searchLayout;

    protected FragmentAllColoursVisualizerBaseBinding(Object bindingComponent, View root, AppCompatButton actionButton, AppCompatTextView collectionDropdown, LinearLayout collectionsLayout, LinearLayout filterLayout, com.norsazo.framework.base.SimpleSearchEditText searchEditText, LinearLayout searchLayout) {
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.collectionDropdown = collectionDropdown;
        this.collectionsLayout = collectionsLayout;
        this.filterLayout = filterLayout;
        this.searchEditText = this.searchInput = searchEditText;
        this.searchLayout = searchLayout;
    }
}
