/*
 * Makes ProductObserverCallback another name for ProductObserver; it adds no behaviour.
 */
package com.norsazo.views.fragments.products

typealias ProductObserverCallback = ProductObserver
