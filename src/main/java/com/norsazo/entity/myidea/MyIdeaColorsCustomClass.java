/*
 * Plain holder pairing an idea's name with the Color objects collected for it, built up one colour
 * at a time.
 */
package com.norsazo.entity.myidea;

import com.norsazo.entity.colors.Color;
import java.util.ArrayList;
import java.util.List;

/** One idea's name with the colours saved in it. */
public class MyIdeaColorsCustomClass {
    /**
     * Starts empty and the getter returns this same list, so callers that change the returned list
     * change this object.
     */
    private List<Color> myIdeaColors = new ArrayList<>();
    private String myIdeaName;

    public List<Color> getMyIdeaColors() { return myIdeaColors; }
    public void addMyIdeaColors(Color color) { myIdeaColors.add(color); }
    public String getMyIdeaName() { return myIdeaName; }
    public void setMyIdeaName(String myIdeaName) { this.myIdeaName = myIdeaName; }
}
