/*
 * A named collection entry that starts selected and can be toggled.
 */
package com.norsazo.nixcolorscanner.model

class CollectionItem(@JvmField val name: String) {
    @JvmField
    var isSelected = true
}
