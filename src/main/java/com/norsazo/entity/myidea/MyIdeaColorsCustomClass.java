package com.norsazo.entity.myidea;

/** A saved colour with its palette colour. */
public class MyIdeaColorsCustomClass {
    public MyIdeaColors myIdeaColors;
    public com.norsazo.entity.colors.Color color;

    public MyIdeaColors getMyIdeaColors() { return myIdeaColors; }
    public void setMyIdeaColors(MyIdeaColors myIdeaColors) { this.myIdeaColors = myIdeaColors; }
    public com.norsazo.entity.colors.Color getColor() { return color; }
    public void setColor(com.norsazo.entity.colors.Color color) { this.color = color; }
}
