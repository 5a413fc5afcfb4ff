/*
 * Aliases over ProductListFragment: isCompareMode maps to compareVisible, showCompareOption to
 * allProducts, and refreshList passes both flags to refreshAdapterFlags unchanged.
 */
package com.norsazo.views.fragments.products

// The names the cancel-compare click (ActionClickListener2 24) uses.
var ProductListFragment.isCompareMode
    get() = compareVisible
    set(value) { compareVisible = value }
var ProductListFragment.showCompareOption
    get() = allProducts
    set(value) { allProducts = value }
fun ProductListFragment.refreshList(compareVisible: Boolean, allProducts: Boolean) = refreshAdapterFlags(compareVisible, allProducts)
