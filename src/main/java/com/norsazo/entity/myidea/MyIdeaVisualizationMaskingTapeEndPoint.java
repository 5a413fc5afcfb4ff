/*
 * Room entity for the my_idea_visualization_masking_tape table: one masking tape line of a
 * visualisation, stored as its start and end points.
 */
package com.norsazo.entity.myidea;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A masking tape line of a visualisation. */
@Entity(tableName = "my_idea_visualization_masking_tape")
public class MyIdeaVisualizationMaskingTapeEndPoint {
    /**
     * Generated by Room on insert while left at 0.
     */
    @PrimaryKey(autoGenerate = true) public long id;
    public Long myIdeaVisualizationId;
    /**
     * Integer coordinates stored as given; no range and no ordering between the start and end
     * points is enforced here.
     */
    public int startX;
    public int startY;
    public int endX;
    public int endY;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public Long getMyIdeaVisualizationId() { return myIdeaVisualizationId; }
    public void setMyIdeaVisualizationId(Long myIdeaVisualizationId) { this.myIdeaVisualizationId = myIdeaVisualizationId; }
    public int getStartX() { return startX; }
    public void setStartX(int startX) { this.startX = startX; }
    public int getStartY() { return startY; }
    public void setStartY(int startY) { this.startY = startY; }
    public int getEndX() { return endX; }
    public void setEndX(int endX) { this.endX = endX; }
    public int getEndY() { return endY; }
    public void setEndY(int endY) { this.endY = endY; }
}
