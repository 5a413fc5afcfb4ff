/*
 * Makes CartObserver another name for ProductObserver; both are one class.
 */
package com.norsazo.views.fragments.products

typealias CartObserver = ProductObserver
