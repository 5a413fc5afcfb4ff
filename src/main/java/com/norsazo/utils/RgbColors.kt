/*
 * Turns colour strings into "#RRGGBB" form for Color.parseColor and judges whether a colour is
 * light by its luminance.
 */
package com.norsazo.utils

import android.graphics.Color
import androidx.core.graphics.ColorUtils

/** Colour values of the market data: "#RRGGBB", "RRGGBB" or "r,g,b" strings. */
object RgbColors {
    @JvmStatic fun colorString(rgb: String?): String {
        val value = rgb?.trim() ?: return "#000000"
        if (value.startsWith("#")) return value
        val parts = value.split(",")
        // Example: "12.7, 200, 255" becomes "#0CC8FF", because each part is truncated to an int; a
        // non-numeric part throws NumberFormatException.
        if (parts.size == 3) return String.format("#%02X%02X%02X", *parts.map { it.trim().toDouble().toInt() }.toTypedArray())
        return "#$value"
    }

    @JvmStatic fun colorInt(rgb: String?) = Color.parseColor(colorString(rgb))

    @JvmStatic fun fromRgb(red: Double, green: Double, blue: Double) = Color.rgb(red.toInt(), green.toInt(), blue.toInt())

    /**
     * Luminance runs from 0 for black to 1 for white, so anything above 0.5 counts as light.
     */
    @JvmStatic fun isLight(color: Int) = ColorUtils.calculateLuminance(color) > 0.5

    @JvmStatic fun isLight(rgb: String?) = isLight(colorInt(rgb))
}
