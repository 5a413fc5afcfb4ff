/*
 * Extension members that rename ProductDetailsFragment's own fields and methods; each forwards to
 * a single member and adds no state.
 */
package com.norsazo.views.fragments.products

import com.norsazo.entity.brands.Products
import com.norsazo.entity.sku.Article

/** The names the idea-save step (androidx.room.g) reads on a product's detail, over the screen's own members. */
val ProductDetailsFragment.packSizes: List<Article> get() = articles ?: emptyList()
val ProductDetailsFragment.selectedPackIndex: Int get() = selectedArticleIndex
fun ProductDetailsFragment.getSelectedPackSize() = selectedSize
fun ProductDetailsFragment.dismissIdeaDialog() = dismissBottomSheet()
/**
 * Reads and writes go straight to the page's ideaName field.
 */
var ProductDetailsFragment.selectedIdeaName: String?
    get() = ideaName
    set(value) { ideaName = value }
fun ProductDetailsFragment.updateIdeaStatus(name: String?, colorUid: String?, saved: Boolean) = showSaveResult(name, collectionId, saved)
/**
 * Only sets shouldRefresh to true; this call reloads nothing itself.
 */
fun ProductDetailsFragment.refreshIdeaList() { shouldRefresh = true }
/** The page's save (heart) button: the product goes to an idea. */
fun ProductDetailsFragment.addToFavourites(products: Products) = saveProduct(products)
