/*
 * Extension properties and one function that reach PaintCalculatorFragment2's own members under
 * other names; they add no state and only forward reads and calls.
 */
package com.norsazo.views.fragments.paintcalculator

import android.view.View
import com.norsazo.entity.productstocolor.ProductsToColorFamily

// The result fragment's members under the names the result builder (ConsumerDispatcher kind 5) gives them
val PaintCalculatorFragment2.colourId get() = selectedColorId
val PaintCalculatorFragment2.colourRgb get() = colorRgbHexCode
/**
 * orEmpty turns a null productToColorFamilies into an empty list, so readers never get null.
 */
val PaintCalculatorFragment2.colorFamilies: List<ProductsToColorFamily> get() = productToColorFamilies.orEmpty()

/** The chosen colour behind the litres and area texts, which turn dark or light to match. */
fun PaintCalculatorFragment2.updateColour(rgb: Int) {
    (binding.litresNeededText.parent as View).setBackgroundColor(rgb)
    updateTextColor(rgb)
}
