package com.norsazo.views.fragments.colours

import com.norsazo.MainApplication
import com.norsazo.entity.colors.Color
import com.norsazo.persistance.database.NorsazoDatabase

// The add-to-idea button's click (ClickDispatcher4 13).
fun ColorDetailFragment.handleActionClick() = checkLoginAndSave()
// Some product is sold in the colour's collection (the product finder click, ClickDispatcher 15).
val Color.productAvailable
    get() = NorsazoDatabase.getInstance(MainApplication.instance).marketDataDao().allProducts.any { it.colourCollectionIds?.contains(collectionId) == true }
