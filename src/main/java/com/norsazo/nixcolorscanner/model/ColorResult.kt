/*
 * Holds a score and a colour; distance returns the same value as score.
 */
package com.norsazo.nixcolorscanner.model

import com.norsazo.entity.colors.Color

/** A palette colour matched to a scan, with its colour difference (ΔE) as score. */
class ColorResult(@JvmField val score: Double, @JvmField val color: Color) {
    val distance get() = score
}
