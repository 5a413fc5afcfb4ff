/*
 * Room entity for the my_idea_visualization_image table: the path of the painted image of a
 * visualisation, with its user and a numeric timeStamp.
 */
package com.norsazo.entity.myidea;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** The painted image of a visualisation. */
@Entity(tableName = "my_idea_visualization_image")
public class MyIdeaVisualizationImage {
    /**
     * Generated by Room on insert while left at 0.
     */
    @PrimaryKey(autoGenerate = true) public long id;
    /**
     * Nullable Long with no foreign key declared, so Room does not check that the visualisation
     * exists.
     */
    public Long myIdeaVisualizationId;
    public String imagePath;
    public String userId;
    public long timeStamp;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public Long getMyIdeaVisualizationId() { return myIdeaVisualizationId; }
    public void setMyIdeaVisualizationId(Long myIdeaVisualizationId) { this.myIdeaVisualizationId = myIdeaVisualizationId; }
    public String getImagePath() { return imagePath; }
    public void setImagePath(String imagePath) { this.imagePath = imagePath; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public long getTimeStamp() { return timeStamp; }
    public void setTimeStamp(long timeStamp) { this.timeStamp = timeStamp; }
}
