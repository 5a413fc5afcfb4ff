/*
 * Makes ShopClickListener another name for AddToCartClickListener; one class, two names.
 */
package com.norsazo.views.fragments.products

typealias ShopClickListener = AddToCartClickListener
