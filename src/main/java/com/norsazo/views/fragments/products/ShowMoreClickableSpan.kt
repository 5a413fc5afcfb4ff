/*
 * Makes ShowMoreClickableSpan another name for ExpandTextSpan; one class, two names.
 */
package com.norsazo.views.fragments.products

typealias ShowMoreClickableSpan = ExpandTextSpan
