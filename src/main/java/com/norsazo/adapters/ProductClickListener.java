/*
 * Routes a product button click by kind, and only kind 4 acts: it calls a static helper with the
 * fragment's activity, the product's id and name, and 1. Every other kind is a no-op.
 */
package com.norsazo.adapters;

import android.view.View;
import com.norsazo.entity.brands.Products;
import com.norsazo.views.fragments.products.ProductDetailsFragment;

/** Click on a product's button; the kind picks the action (4: the product page shares the product as an app link). */
public final class ProductClickListener implements View.OnClickListener {
    private final int kind;
    private final Object target;
    private final Products product;

    public ProductClickListener(int kind, Object target, Products product) {
        this.kind = kind;
        this.target = target;
        this.product = product;
    }

    @Override
    public void onClick(View view) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        if (kind == 4) androidx.appcompat.a_2.g(((ProductDetailsFragment) target).requireActivity(), product.productId, product.name, 1);
    }
}
