/*
 * Room entity in the wall_type table for one wall surface, keyed by its wallType string, with
 * title, description, image path and a sequence for ordering. MyIdeaWallType carries the same
 * wallType and title pair but is not a table of its own.
 */
package com.norsazo.entity.walltype;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A wall surface the visualizer can paint. */
@Entity(tableName = "wall_type")
public class WallType {
    @PrimaryKey @NonNull public String wallType;
    public String title;
    public String description;
    public String imageFilepath;
    public int sequence;

    public String getWallType() { return wallType; }
    public void setWallType(String wallType) { this.wallType = wallType; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getImageFilepath() { return imageFilepath; }
    public void setImageFilepath(String imageFilepath) { this.imageFilepath = imageFilepath; }
    public int getSequence() { return sequence; }
    public void setSequence(int sequence) { this.sequence = sequence; }
}
