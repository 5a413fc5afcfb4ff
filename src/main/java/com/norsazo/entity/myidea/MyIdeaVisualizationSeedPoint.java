/*
 * Room entity for the my_idea_visualization_seed_point table: one point of a visualisation where a
 * colour was applied, with its position, colour channels, meanY, idx and groupId.
 */
package com.norsazo.entity.myidea;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A point where a colour was applied in a visualisation. */
@Entity(tableName = "my_idea_visualization_seed_point")
public class MyIdeaVisualizationSeedPoint {
    /**
     * Generated by Room on insert while left at 0.
     */
    @PrimaryKey(autoGenerate = true) public long id;
    public Long myIdeaVisualizationId;
    /**
     * Colour uid as text; nothing here ties it to a row of my_idea_visualization_colour.
     */
    public String colourUid;
    public int x;
    public int y;
    /**
     * Stored as plain ints; no 0 to 255 range is checked here.
     */
    public int r;
    public int g;
    public int b;
    /**
     * The only double field; Room stores it in a REAL column.
     */
    public double meanY;
    /**
     * idx and groupId are plain ints stored exactly as given.
     */
    public int idx;
    public int groupId;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public Long getMyIdeaVisualizationId() { return myIdeaVisualizationId; }
    public void setMyIdeaVisualizationId(Long myIdeaVisualizationId) { this.myIdeaVisualizationId = myIdeaVisualizationId; }
    public String getColourUid() { return colourUid; }
    public void setColourUid(String colourUid) { this.colourUid = colourUid; }
    public int getX() { return x; }
    public void setX(int x) { this.x = x; }
    public int getY() { return y; }
    public void setY(int y) { this.y = y; }
    public int getR() { return r; }
    public void setR(int r) { this.r = r; }
    public int getG() { return g; }
    public void setG(int g) { this.g = g; }
    public int getB() { return b; }
    public void setB(int b) { this.b = b; }
    public double getMeanY() { return meanY; }
    public void setMeanY(double meanY) { this.meanY = meanY; }
    public int getIdx() { return idx; }
    public void setIdx(int idx) { this.idx = idx; }
    public int getGroupId() { return groupId; }
    public void setGroupId(int groupId) { this.groupId = groupId; }
}
