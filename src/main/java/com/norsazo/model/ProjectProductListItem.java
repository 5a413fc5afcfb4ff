/*
 * Pairs a list type, either the short list id or the view-all id from ViewType, with a raw list of
 * entries.
 */
package com.norsazo.model;

import java.util.List;

/** The products of an idea, short or full list. */
public class ProjectProductListItem {
    public int type;
    /**
     * Null until setData runs; elements are untyped and cast by readers.
     */
    public List data;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public List getData() { return data; }
    public void setData(List data) { this.data = data; }

    public ProjectProductListItem(int type) {
        this.type = type;
    }

    public enum ViewType {
        PRODUCT_LIST(0),
        PRODUCT_LIST_VIEW_ALL(1);

        private final int viewTypeId;

        ViewType(int viewTypeId) {
            this.viewTypeId = viewTypeId;
        }

        public int getViewTypeId() {
            return viewTypeId;
        }
    }
}
