/*
 * Exposes a progress bar and a palette RecyclerView, each under two names that point at the same
 * view object. It also holds a no-data view, which it looks up by id rather than receiving it as a
 * constructor argument.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Inspiration colours: a progress view over the palette list. */
public abstract class ColorPaletteBaseBinding2 extends ViewDataBinding {
    public final ProgressBar progressView;
    public final RecyclerView paletteRecycler;
    /** The same views under the names the trend-colours callbacks use, and the no-colours message. */
    public final ProgressBar loader;
    public final RecyclerView recyclerView;
    public final View noDataView;

    protected ColorPaletteBaseBinding2(Object bindingComponent, View root, ProgressBar progressView, RecyclerView paletteRecycler) {
        super(bindingComponent, root, 0);
        this.progressView = progressView;
        this.paletteRecycler = paletteRecycler;
        this.loader = progressView;
        this.recyclerView = paletteRecycler;
        // findViewById searches the whole tree under root and returns null when the layout has no
        // view with this id, so noDataView can be null.
        this.noDataView = root.findViewById(com.norsazo.cooper.sg.dulux.R.id.no_data_view);
    }
}
