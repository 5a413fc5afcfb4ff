// A row of the cart list: a line item or the discount/totals row (written from the app's callers).
package com.norsazo.model.shoppingcart.cartdetails;

public interface ShoppingCartItem extends java.io.Serializable {
}
