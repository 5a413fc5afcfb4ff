/*
 * Describes one entry of a horizontal home list by an int type, meant to hold a ViewType id, and a
 * raw data list.
 */
package com.norsazo.model;

import java.util.List;

/** The horizontal list inside a home feed row. */
public class LandingHomeListItem {
    public int type;
    /**
     * Null until setData runs; the list is raw, so readers cast its elements according to type.
     */
    public List data;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public List getData() { return data; }
    public void setData(List data) { this.data = data; }

    public LandingHomeListItem(int type) {
        this.type = type;
    }

    public enum ViewType {
        RECENTLY_VIEWED_ITEM(0),
        INSPIRATION_ITEM(1),
        ARTICLE_VIDEO_ITEM(2);

        private final int viewTypeId;

        ViewType(int viewTypeId) {
            this.viewTypeId = viewTypeId;
        }

        public int getViewTypeId() {
            return viewTypeId;
        }
    }
}
