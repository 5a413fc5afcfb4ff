/*
 * Plain mutable holder with two public fields and no logic; both start out null.
 */
package com.norsazo.views.fragments.products;

import com.norsazo.entity.brands.Products;

/** The product a product page has loaded and the idea space it is shown for. */
public final class ProductDetailHolder {
    public Products product;
    public String spaceId;
}
