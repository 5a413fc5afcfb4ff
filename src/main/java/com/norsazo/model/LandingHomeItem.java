/*
 * Describes one home-feed row by an int type, meant to hold a ViewType id, and a raw list of that
 * row's entries.
 */
package com.norsazo.model;

import java.util.List;

/** A row of the home feed; data holds the row entries. */
public class LandingHomeItem {
    public int type;
    /**
     * Starts as an empty raw list, so entries can be added without setData; element types are not
     * checked.
     */
    public List data = new java.util.ArrayList();

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public List getData() { return data; }
    public void setData(List data) { this.data = data; }

    public LandingHomeItem(int type) {
        this.type = type;
    }

    public enum ViewType {
        FIND_COLOR(0),
        VISUALIZE_BUTTON(1),
        HUE_BAR(2),
        RECENTLY_VIEWED(3),
        INSPIRATION(4),
        ARTICLE_VIDEO(5),
        MY_PROJECT(6),
        NEWSLETTER(7);

        private final int viewTypeId;

        ViewType(int viewTypeId) {
            this.viewTypeId = viewTypeId;
        }

        public int getViewTypeId() {
            return viewTypeId;
        }
    }
}
