/*
 * Holds a named palette of a trend as two parallel views: full colour objects in colours and bare
 * ids in colourUids.
 */
package com.norsazo.entity.colors;

import java.util.List;

/** A named palette inside a trend. */
public class TrendsSubCollection {
    public String name;
    public List<TrendsSubCollectionColor> colours;
    /**
     * Set independently of colours; nothing here keeps the two lists the same length or order.
     */
    public List<String> colourUids;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public List<TrendsSubCollectionColor> getColours() { return colours; }
    public void setColours(List<TrendsSubCollectionColor> colours) { this.colours = colours; }
    public List<String> getColourUids() { return colourUids; }
    public void setColourUids(List<String> colourUids) { this.colourUids = colourUids; }
}
