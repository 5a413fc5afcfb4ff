/*
 * Pairs a section type, a ViewType id for colours, products, photos or notes, with a raw list of
 * that section's entries.
 */
package com.norsazo.model;

import java.util.List;

/** A section of the detail page of an idea. */
public class MyIdeaDetailListItem {
    public int type;
    /**
     * Null until set; nothing ties the element type to the section type, so readers cast according
     * to type.
     */
    public List data;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public List getData() { return data; }
    public void setData(List data) { this.data = data; }

    public MyIdeaDetailListItem(int type) {
        this.type = type;
    }

    public enum ViewType {
        COLOURS(0),
        PRODUCTS(1),
        PHOTOS(2),
        NOTES(3);

        private final int viewTypeId;

        ViewType(int viewTypeId) {
            this.viewTypeId = viewTypeId;
        }

        public int getViewTypeId() {
            return viewTypeId;
        }
    }
}
