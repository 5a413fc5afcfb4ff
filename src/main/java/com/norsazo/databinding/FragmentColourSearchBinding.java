/*
 * Gives typed access to the colour search page's result list and to the view shown in its place,
 * both handed in once by a subclass and never reassigned.
 */
package com.norsazo.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for layout/fragment_colour_search. */
public abstract class FragmentColourSearchBinding extends ViewDataBinding {
    public final View emptyView;
    public final RecyclerView resultsList;

    protected FragmentColourSearchBinding(Object bindingComponent, View root, View emptyView, RecyclerView resultsList) {
        super(bindingComponent, root, 0);
        this.emptyView = emptyView;
        this.resultsList = resultsList;
    }
}
