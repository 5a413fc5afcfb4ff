/*
 * Minimal display data for a viewed product: id, name and packshot path, all set together by the
 * constructor.
 */
package com.norsazo.model;

/** A recently viewed product. */
public class RecentlyViewedItemProduct {
    public String id;
    public String name;
    /**
     * Stored as given; the constructor does no checks, so it may be null.
     */
    public String packshotFilepath;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPackshotFilepath() { return packshotFilepath; }
    public void setPackshotFilepath(String packshotFilepath) { this.packshotFilepath = packshotFilepath; }

    public RecentlyViewedItemProduct(String id, String name, String packshotFilepath) {
        this.id = id;
        this.name = name;
        this.packshotFilepath = packshotFilepath;
    }
}
