/*
 * Plain holder for one GHS pictogram of an article: its code, display name and image file path. It
 * is not a Room entity and is kept inside the list on Article.
 */
package com.norsazo.entity.sku;

/** A GHS hazard pictogram of an article. */
public class GhsHazardIcons {
    public String code;
    public String name;
    public String imageFilepath;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getImageFilepath() { return imageFilepath; }
    public void setImageFilepath(String imageFilepath) { this.imageFilepath = imageFilepath; }
}
