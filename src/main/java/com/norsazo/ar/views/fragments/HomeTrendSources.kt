/*
 * Allows the unchecked cast of the CallbackDispatcher to an RxJava flatMap function below.
 */
@file:Suppress("UNCHECKED_CAST")

package com.norsazo.ar.views.fragments

import app.consent.vendors.CallbackDispatcher
import com.norsazo.entity.colors.TrendsCollection
import com.norsazo.viewmodels.fragmentviewmodel.HomeViewModel
import io.reactivex.Observable

/** One source per trend: the trend with its first sub-collection's colours (zipped by the home screen's trends step). */
fun HomeViewModel.loadProducts(trends: List<*>): List<Observable<Any>> = trends.map {
    // Each element must be a TrendsCollection or the cast throws; its sub-collection stream is
    // flat-mapped through a dispatcher built from that trend and kind 6.
    repository.getSubCollections((it as TrendsCollection).trendCollectionId).flatMap(CallbackDispatcher(it, 6) as io.reactivex.functions.Function<Any, io.reactivex.ObservableSource<Any>>)
}
