/*
 * Writes each new vertical scroll offset into lastScrollY. The field is static, so every instance
 * writes to one shared value, which stays set while the class is loaded.
 */
package com.norsazo.views.fragments.products;

import androidx.core.widget.NestedScrollView;

/** Remembers how far the product list is scrolled, so a reload of the list can go back there. */
public final class ProductListScrollListener implements NestedScrollView.OnScrollChangeListener {
    public static int lastScrollY;

    public ProductListScrollListener(ProductListFragment fragment) {
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        lastScrollY = scrollY;
    }
}
