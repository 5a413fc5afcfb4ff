/*
 * Sizes grid cells by view type: a product cell spans one column and any other type spans all
 * columns. With 2 columns, a header fills the whole row.
 */
package com.norsazo.adapters;

import androidx.recyclerview.widget.GridLayoutManager;

/** Header rows of the product grid take the whole row; products take one column each. */
public final class ProductGridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final ProductGridAdapter adapter;
    private final int columns;

    public ProductGridSpanSizeLookup(ProductGridAdapter adapter, int columns) {
        this.adapter = adapter;
        this.columns = columns;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.getItemViewType(position) == adapter.getProductViewType() ? 1 : columns;
    }
}
