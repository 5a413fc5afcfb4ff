/*
 * An alias only: both names refer to the same ConfirmationSheet listener type.
 */
package com.norsazo.views

typealias NegativeListener = ConfirmationSheet.NegativeListener
