/*
 * Returns each match's score unchanged as a double sort key; sorted ascending, a match scoring 1.2
 * comes before one scoring 3.4.
 */
package com.norsazo.nixcolorscanner

import com.norsazo.nixcolorscanner.model.ColorResult
import java.util.function.ToDoubleFunction

/** Sort key of a match: its colour difference, closest first. */
class ColorDistanceComparator : ToDoubleFunction<ColorResult> {
    override fun applyAsDouble(value: ColorResult) = value.score
}
