/*
 * Holds two lists of colour search hits: all hits, and those within the selected collections.
 */
package com.norsazo.model;

import java.util.List;

/** Colour search results: all, and within the selected collections. */
public class SearchModel {
    /**
     * Declared as concrete ArrayList; both lists stay null until set.
     */
    public java.util.ArrayList<SearchResult> allColorsList;
    public java.util.ArrayList<SearchResult> allColorsFilterList;

    public java.util.ArrayList<SearchResult> getAllColorsList() { return allColorsList; }
    public void setAllColorsList(java.util.ArrayList<SearchResult> allColorsList) { this.allColorsList = allColorsList; }
    public java.util.ArrayList<SearchResult> getAllColorsFilterList() { return allColorsFilterList; }
    public void setAllColorsFilterList(java.util.ArrayList<SearchResult> allColorsFilterList) { this.allColorsFilterList = allColorsFilterList; }
}
