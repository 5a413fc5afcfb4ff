/*
 * Makes RetailerItemClick another name for RetailerItemClickListener; one class, two names.
 */
package com.norsazo.views.fragments.products

typealias RetailerItemClick = RetailerItemClickListener
