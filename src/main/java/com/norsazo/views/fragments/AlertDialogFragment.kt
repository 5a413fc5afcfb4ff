/*
 * An alias only: AlertDialogFragment names the same class as DialogFragmentFactory.
 */
package com.norsazo.views.fragments

typealias AlertDialogFragment = DialogFragmentFactory
