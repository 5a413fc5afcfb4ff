/*
 * Second name for ColorDetailFragment; both refer to one class.
 */
package com.norsazo.views.fragments.colours

typealias ColourDetailsFragment = ColorDetailFragment
