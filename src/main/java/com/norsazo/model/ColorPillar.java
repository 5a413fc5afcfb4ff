/*
 * Groups a named column of colours for the colour wall; the list is held by reference and stays
 * null until set.
 */
package com.norsazo.model;

import java.util.List;

/** A column of the colour wall. */
public class ColorPillar {
    public String name;
    public List<com.norsazo.entity.colors.Color> colorList;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public List<com.norsazo.entity.colors.Color> getColorList() { return colorList; }
    public void setColorList(List<com.norsazo.entity.colors.Color> colorList) { this.colorList = colorList; }
}
