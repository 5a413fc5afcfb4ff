// Counts the selected check boxes ("true") of the cart detail rows (written from the app's callers).
package com.norsazo.model.shoppingcart.cartdetails;

import java.util.function.Predicate;

public final class CartDetailCountPredicate implements Predicate<String> {
    public final int kind;

    public CartDetailCountPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(String selected) {
        // Boolean.parseBoolean returns true only for "true" in any letter case, so "TRUE" counts
        // as selected, while "yes", "1" or null do not.
        return Boolean.parseBoolean(selected);
    }
}
