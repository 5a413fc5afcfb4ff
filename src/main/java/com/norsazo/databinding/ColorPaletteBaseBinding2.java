package com.norsazo.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Inspiration colours: a progress view over the palette list. */
public abstract class ColorPaletteBaseBinding2 extends ViewDataBinding {
    public final ProgressBar progressView;
    public final RecyclerView paletteRecycler;

    protected ColorPaletteBaseBinding2(Object bindingComponent, View root, ProgressBar progressView, RecyclerView paletteRecycler) {
        super(bindingComponent, root, 0);
        this.progressView = progressView;
        this.paletteRecycler = paletteRecycler;
    }
}
