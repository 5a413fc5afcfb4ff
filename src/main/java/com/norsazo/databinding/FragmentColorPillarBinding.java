/*
 * Exposes the single recycler of the colour pillar layout under three field names that all point
 * at the same RecyclerView instance, so setting an adapter through any of the names affects the
 * one list.
 */
package com.norsazo.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding for layout/fragment_color_pillar. */
public abstract class FragmentColorPillarBinding extends ViewDataBinding {
    public final RecyclerView colorPillarRecycler;
    /** Other names callers use for the pillar list. */
    public final RecyclerView recyclerView, colourList;

    protected FragmentColorPillarBinding(Object bindingComponent, View root, RecyclerView colorPillarRecycler) {
        super(bindingComponent, root, 0);
        this.colorPillarRecycler = colorPillarRecycler;
        this.recyclerView = colorPillarRecycler;
        this.colourList = colorPillarRecycler;
    }
}
