/*
 * Lets ColoursFragment be used as a second name for ColorDetailFragment; no new type is created.
 */
package com.norsazo.views.fragments.colours

typealias ColoursFragment = ColorDetailFragment
