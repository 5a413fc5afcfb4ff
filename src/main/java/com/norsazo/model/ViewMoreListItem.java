/*
 * Holds one option row as a plain int type and an untyped List of data, which can be set directly
 * or through the accessors; the nested enum pairs each constant with a fixed int id.
 */
package com.norsazo.model;

import java.util.List;

/** An option of the "more" sheet. */
public class ViewMoreListItem {
    public int type;
    public List data;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public List getData() { return data; }
    public void setData(List data) { this.data = data; }

    public ViewMoreListItem(int type) {
        this.type = type;
    }

    public enum ViewType {
        SHARE(0),
        DELETE(1),
        VISUALIZE_NOW(2);

        private final int viewTypeId;

        /**
         * The ids are fixed at 0, 1 and 2 in declaration order, so here they match each constant's
         * ordinal().
         */
        ViewType(int viewTypeId) {
            this.viewTypeId = viewTypeId;
        }

        public int getViewTypeId() {
            return viewTypeId;
        }
    }
}
