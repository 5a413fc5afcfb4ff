/*
 * @JvmOverloads lets Java pass only position and colour, leaving meanY, idx and groupId at zero.
 */
package com.norsazo.ar.models

/** A painted tap point: its position, the colour picked there and the segment data saved with it. */
class SeedPointWithColor @JvmOverloads constructor(
    var xPos: Int, var yPos: Int, var r: Int, var g: Int, var b: Int,
    var meanY: Double = 0.0, var idx: Int = 0, var groupId: Int = 0,
) {
    /**
     * Null until set after construction.
     */
    var colorUid: String? = null
}
