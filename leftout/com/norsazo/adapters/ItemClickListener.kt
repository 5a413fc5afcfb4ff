/*
 * Handles a click in the branch that matches no earlier case. The holder is cast to an ImageView
 * and the items to an AnnotationOptionsView. The image is then selected, the selection helper is
 * updated, and the option's callback receives the clicked position.
 */
package com.norsazo.adapters
// library-internal branches of ItemClickListener (Adyen, OneTrust, Facebook, Firebase, datatransport, Lorrovia SDK internals), moved out of the build
import com.lorrovia.sdk.ubform.screenshot.annotation.view.AnnotationOptionsView
            /*On Annotation click*/
            else -> {
                // Both casts throw ClassCastException if this fallback branch receives other
                // types.
                val imageView = holder as ImageView
                val optionsView = items as AnnotationOptionsView
                // The image is marked selected before the selection is updated and the callback
                // fires, so both see the new state.
                imageView.isSelected = true
                SelectionHelper.updateSelection(optionsView, imageView)
                optionsView.onOptionSelected.invoke(position)
            }
