/*
 * Keeps the product page and the colour family list given at construction and, on every click,
 * passes that same list to the page's openColourSelection.
 */
package com.norsazo.views.fragments.products;

import android.view.View;

import java.util.List;

/** Opens the colour picker on the product's colour families. */
public final class ChangeColourClickListener implements View.OnClickListener {
    private final ProductDetailsFragment fragment;
    private final List colorFamilies;

    public ChangeColourClickListener(ProductDetailsFragment fragment, List colorFamilies, Object productToColour) {
        this.fragment = fragment;
        this.colorFamilies = colorFamilies;
    }

    @Override
    public void onClick(View view) {
        fragment.openColourSelection(colorFamilies);
    }
}
