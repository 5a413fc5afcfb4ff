/*
 * Pairs a ViewType id, for articles or photos, with a raw list of the entries shown on that
 * view-all screen.
 */
package com.norsazo.model;

import java.util.List;

/** A "view all" list of articles/videos or photos. */
public class ViewAllListItem {
    public int type;
    /**
     * Null until setData runs; readers cast elements according to type.
     */
    public List data;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public List getData() { return data; }
    public void setData(List data) { this.data = data; }

    public ViewAllListItem(int type) {
        this.type = type;
    }

    public enum ViewType {
        ARTICLES_VIEW_ALL(0),
        PHOTOS_VIEW_ALL(1);

        private final int viewTypeId;

        ViewType(int viewTypeId) {
            this.viewTypeId = viewTypeId;
        }

        public int getViewTypeId() {
            return viewTypeId;
        }
    }
}
