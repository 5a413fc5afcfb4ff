/*
 * Plain mutable holder with a getter and setter per field and no logic. Setters keep the list they
 * are given, not a copy, so a caller changing that list later changes what this object holds.
 */
package com.norsazo.ar.models;

import com.norsazo.ar.segmentor2API.LineEndPoints;
import java.util.List;

/** State of the current visualisation that is saved with an idea. */
public class MyIdeaVisualizer {
    private String version, wallType;
    /**
     * Seed points in the app's form; SeedPointAndColorMapper converts them to and from the AR
     * session's form.
     */
    private List<SeedPointWithColor> seedPointList;
    private List<LineEndPoints> maskingTapeLineList;
    private List<RecColor> colorList;

    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public String getWallType() { return wallType; }
    public void setWallType(String wallType) { this.wallType = wallType; }
    public List<SeedPointWithColor> getSeedPointList() { return seedPointList; }
    public void setSeedPointList(List<SeedPointWithColor> seedPointList) { this.seedPointList = seedPointList; }
    public List<LineEndPoints> getMaskingTapeLineList() { return maskingTapeLineList; }
    public void setMaskingTapeLineList(List<LineEndPoints> maskingTapeLineList) { this.maskingTapeLineList = maskingTapeLineList; }
    public List<RecColor> getColorList() { return colorList; }
    public void setColorList(List<RecColor> colorList) { this.colorList = colorList; }
}
