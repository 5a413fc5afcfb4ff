/*
 * Holds one image linked to an idea: ids tying it to the idea and the photo, the idea name, two
 * path strings, the user id, a type string, a timestamp and optional visualisation details. Every
 * field is public with a matching getter and setter, and nothing is validated or derived.
 */
package com.norsazo.model;

/** A photo or visualisation image of an idea. */
public class MyPhotosListIdeaDetailItemModel {
    public long ideaId;
    public long myPhotoId;
    /**
     * This is an int, unlike the long ideaId and myPhotoId, so values copied between them must fit
     * in 32 bits.
     */
    public int myIdeaNameId;
    public String ideaName;
    public String photoPath;
    public String imagePath;
    public String userId;
    public String type;
    /**
     * A long; its unit is not fixed by this class.
     */
    public long timeStamp;
    /**
     * Held by reference and null unless set.
     */
    public com.norsazo.entity.myidea.MyIdeaVisualizationDetails myIdeaVisualizationDetails;

    public long getIdeaId() { return ideaId; }
    public void setIdeaId(long ideaId) { this.ideaId = ideaId; }
    public long getMyPhotoId() { return myPhotoId; }
    public void setMyPhotoId(long myPhotoId) { this.myPhotoId = myPhotoId; }
    public int getMyIdeaNameId() { return myIdeaNameId; }
    public void setMyIdeaNameId(int myIdeaNameId) { this.myIdeaNameId = myIdeaNameId; }
    public String getIdeaName() { return ideaName; }
    public void setIdeaName(String ideaName) { this.ideaName = ideaName; }
    public String getPhotoPath() { return photoPath; }
    public void setPhotoPath(String photoPath) { this.photoPath = photoPath; }
    public String getImagePath() { return imagePath; }
    public void setImagePath(String imagePath) { this.imagePath = imagePath; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public long getTimeStamp() { return timeStamp; }
    public void setTimeStamp(long timeStamp) { this.timeStamp = timeStamp; }
    public com.norsazo.entity.myidea.MyIdeaVisualizationDetails getMyIdeaVisualizationDetails() { return myIdeaVisualizationDetails; }
    public void setMyIdeaVisualizationDetails(com.norsazo.entity.myidea.MyIdeaVisualizationDetails myIdeaVisualizationDetails) { this.myIdeaVisualizationDetails = myIdeaVisualizationDetails; }
}
