package com.norsazo.entity.myidea;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A colour used in a visualisation. */
@Entity(tableName = "my_idea_visualization_colour")
public class MyIdeaVisualizationColour {
    @PrimaryKey(autoGenerate = true) public long id;
    public long myIdeaVisualizationId;
    public String colourUid;
    public String collectionId;
    public long timeStamp;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public long getMyIdeaVisualizationId() { return myIdeaVisualizationId; }
    public void setMyIdeaVisualizationId(long myIdeaVisualizationId) { this.myIdeaVisualizationId = myIdeaVisualizationId; }
    public String getColourUid() { return colourUid; }
    public void setColourUid(String colourUid) { this.colourUid = colourUid; }
    public String getCollectionId() { return collectionId; }
    public void setCollectionId(String collectionId) { this.collectionId = collectionId; }
    public long getTimeStamp() { return timeStamp; }
    public void setTimeStamp(long timeStamp) { this.timeStamp = timeStamp; }
}
