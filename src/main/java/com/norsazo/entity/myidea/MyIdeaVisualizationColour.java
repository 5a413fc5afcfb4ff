/*
 * Room entity for the my_idea_visualization_colour table: one colour, by uid and collection, used
 * in a visualisation.
 */
package com.norsazo.entity.myidea;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A colour used in a visualisation. */
@Entity(tableName = "my_idea_visualization_colour")
public class MyIdeaVisualizationColour {
    /**
     * Generated by Room on insert while left at 0.
     */
    @PrimaryKey(autoGenerate = true) public long colourId;
    /**
     * Boxed Long, so it may be null and leave the colour unattached; with no foreign key declared,
     * Room does not check that the parent exists.
     */
    public Long myIdeaVisualizationId;
    public String colourUid;
    public String collectionId;
    public long timeStamp;

    public long getColourId() { return colourId; }
    public void setColourId(long colourId) { this.colourId = colourId; }
    public Long getMyIdeaVisualizationId() { return myIdeaVisualizationId; }
    public void setMyIdeaVisualizationId(Long myIdeaVisualizationId) { this.myIdeaVisualizationId = myIdeaVisualizationId; }
    public String getColourUid() { return colourUid; }
    public void setColourUid(String colourUid) { this.colourUid = colourUid; }
    public String getCollectionId() { return collectionId; }
    public void setCollectionId(String collectionId) { this.collectionId = collectionId; }
    public long getTimeStamp() { return timeStamp; }
    public void setTimeStamp(long timeStamp) { this.timeStamp = timeStamp; }
}
