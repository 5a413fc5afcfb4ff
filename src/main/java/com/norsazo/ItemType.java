/*
 * Six constants; their declaration order fixes each ordinal, so reordering them changes the
 * ordinal values.
 */
package com.norsazo;

/** Kind of an entry in an idea's mixed item list. */
public enum ItemType {
    IDEA_TYPE, COLOR_TYPE, PRODUCT_TYPE, PHOTO_TYPE, VISUALIZATION_TYPE, NOTE_TYPE
}
