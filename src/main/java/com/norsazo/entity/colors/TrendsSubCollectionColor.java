/*
 * Describes a colour inside a trend palette by uid, name and colour string, without palette
 * columns. As ColorData type 2, it can share a list with palette colours.
 */
package com.norsazo.entity.colors;

/** A colour of a trend palette ("#RRGGBB"). */
public class TrendsSubCollectionColor implements ColorData {
    /**
     * Plain data with no key rule here; it is not a Room entity.
     */
    public String uid;
    public String displayName;
    public String rgb;

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public String getRgb() { return rgb; }
    public void setRgb(String rgb) { this.rgb = rgb; }

    @Override
    public int type() { return 2; }
}
