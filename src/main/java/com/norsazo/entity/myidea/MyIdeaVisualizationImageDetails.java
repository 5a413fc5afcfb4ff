/*
 * Plain holder, not a Room entity, putting a visualisation's painted image path and original image
 * path side by side with an id and a timeStamp.
 */
package com.norsazo.entity.myidea;

/** The images of a visualisation. */
public class MyIdeaVisualizationImageDetails {
    public long id;
    public String imagePath;
    /**
     * Just a string; nothing here checks that it names an existing file or that it differs from
     * imagePath.
     */
    public String originalImagePath;
    public long timeStamp;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getImagePath() { return imagePath; }
    public void setImagePath(String imagePath) { this.imagePath = imagePath; }
    public String getOriginalImagePath() { return originalImagePath; }
    public void setOriginalImagePath(String originalImagePath) { this.originalImagePath = originalImagePath; }
    public long getTimeStamp() { return timeStamp; }
    public void setTimeStamp(long timeStamp) { this.timeStamp = timeStamp; }
}
