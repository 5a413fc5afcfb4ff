/*
 * Fills in each cart line's interior-or-exterior field with its product's catalogue category name,
 * changing the cart in place and returning it.
 */
package com.norsazo.persistance.repository;

import com.norsazo.entity.brands.Products;
import com.norsazo.model.shoppingcart.cartdetails.LineItem;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Function;

/** Marks the cart lines interior or exterior from the category of their product. */
public final class RepositoryDispatcher implements Function<ShoppingCart, ShoppingCart> {

    public RepositoryDispatcher(Object viewModel, int kind) {
    }

    @Override
    public ShoppingCart apply(ShoppingCart cart) {
        // A cart with no lines is returned unchanged without querying products.
        if (cart.getLineItems() == null) {
            return cart;
        }
        Map<String, String> categories = new HashMap<>();
        // blockingGet runs the product query on the thread applying this function and waits for
        // it. Products are keyed by product id.
        for (Products product : ProductRepository.getInstance(BaseRepository.application()).getProductInteriororExterior(cart.getLineItems()).blockingGet()) {
            categories.put(product.productId, product.categoryName);
        }
        for (LineItem item : cart.getLineItems()) {
            // Lines without a variant, or whose product was not found, keep their current value.
            String category = item.getProductVariant() == null ? null : categories.get(item.getProductVariant().getSanta_maria_product_id());
            if (category != null) {
                item.setInteriorOrExterior(category);
            }
        }
        return cart;
    }
}
