/*
 * Kotlin extensions on the cart and filter view models. compareProductIds builds a new list on
 * each read, so changing that list does not change compareProducts, and a null product gives a
 * null id.
 */
package com.norsazo.viewmodels.fragmentviewmodel

import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart
import io.reactivex.Single

// The discount row's re-apply (ActionClickListener2 4): the stored coupon code put on the cart again.
val CartViewModel.cartRepository get() = this
/**
 * A missing cart_token preference is sent as null.
 */
fun CartViewModel.updateCart(cartId: String?, couponCode: String?): Single<ShoppingCart> =
    repository.applyCouponCode(cartId, preferences.getString("cart_token", null), couponCode)
// The ids of the products picked for comparing.
val FilterViewModel.compareProductIds: MutableList<String?> get() = compareProducts.mapTo(ArrayList()) { it?.productId }
