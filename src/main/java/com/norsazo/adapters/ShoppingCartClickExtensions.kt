/*
 * Extension properties for the discount row. adapter casts the holder's bindingAdapter to
 * ShoppingCartAdapter, and that cast throws while the holder is unbound and bindingAdapter is
 * null. applyButton aliases positiveButton.
 */
package com.norsazo.adapters

import com.norsazo.databinding.FormBaseBinding

// The names the discount row's apply clicks (ActionClickListener2 4, ClickDispatcher4 3) use.
val ShoppingCartAdapter.DiscountViewHolder.adapter get() = bindingAdapter as ShoppingCartAdapter
val FormBaseBinding.applyButton get() = positiveButton
