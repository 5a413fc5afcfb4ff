/*
 * Gives ColourHomeFragment the second name ProductColoursFragment; both names refer to one type.
 */
package com.norsazo.views.fragments.colours

typealias ProductColoursFragment = ColourHomeFragment
