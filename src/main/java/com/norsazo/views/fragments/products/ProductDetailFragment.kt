/*
 * Makes ProductDetailFragment and ProductDetailsFragment name one class.
 */
package com.norsazo.views.fragments.products

typealias ProductDetailFragment = ProductDetailsFragment
