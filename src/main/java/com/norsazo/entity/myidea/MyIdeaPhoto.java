/*
 * Room entity for the my_idea_photo table describing one photo of an idea by its file paths,
 * reported as PHOTO_TYPE through IdeaItem. It can also carry a visualisation in memory that is
 * never stored in this table.
 */
package com.norsazo.entity.myidea;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** A photo of an idea. */
@Entity(tableName = "my_idea_photo")
public class MyIdeaPhoto implements com.norsazo.model.IdeaItem {
    /**
     * Left at 0 for new rows so Room generates it on insert.
     */
    @PrimaryKey(autoGenerate = true) public int myPhotoId;
    public int myIdeaNameId;
    /**
     * Stored separately from myIdeaNameId; nothing here keeps the two ints equal.
     */
    public int ideaId;
    public String ideaName;
    /**
     * Both paths are plain strings; nothing here checks that the files exist.
     */
    public String photoPath;
    public String imagePath;
    public String userId;
    public long timeStamp;
    @Ignore public MyIdeaVisualizationDetails myIdeaVisualizationDetails;

    public int getMyPhotoId() { return myPhotoId; }
    public void setMyPhotoId(int myPhotoId) { this.myPhotoId = myPhotoId; }
    public int getMyIdeaNameId() { return myIdeaNameId; }
    public void setMyIdeaNameId(int myIdeaNameId) { this.myIdeaNameId = myIdeaNameId; }
    public int getIdeaId() { return ideaId; }
    public void setIdeaId(int ideaId) { this.ideaId = ideaId; }
    public String getIdeaName() { return ideaName; }
    public void setIdeaName(String ideaName) { this.ideaName = ideaName; }
    public String getPhotoPath() { return photoPath; }
    public void setPhotoPath(String photoPath) { this.photoPath = photoPath; }
    public String getImagePath() { return imagePath; }
    public void setImagePath(String imagePath) { this.imagePath = imagePath; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public long getTimeStamp() { return timeStamp; }
    public void setTimeStamp(long timeStamp) { this.timeStamp = timeStamp; }
    public MyIdeaVisualizationDetails getMyIdeaVisualizationDetails() { return myIdeaVisualizationDetails; }
    public void setMyIdeaVisualizationDetails(MyIdeaVisualizationDetails myIdeaVisualizationDetails) { this.myIdeaVisualizationDetails = myIdeaVisualizationDetails; }

    @Override
    public com.norsazo.ItemType getType() { return com.norsazo.ItemType.PHOTO_TYPE; }
}
