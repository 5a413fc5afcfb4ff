/*
 * Lets one list hold both kinds of swatch, told apart by type().
 */
package com.norsazo.entity.colors;

/** A swatch in a colour list: 1 = a palette {@link Color}, 2 = a {@link TrendsSubCollectionColor}. */
public interface ColorData {
    int type();
}
