/*
 * Room entity for the my_idea_visualization_wall_type table, holding the wall type chosen for a
 * visualisation.
 */
package com.norsazo.entity.myidea;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** Wall type of a visualisation. */
@Entity(tableName = "my_idea_visualization_wall_type")
public class MyIdeaVisualizationWallType {
    @PrimaryKey(autoGenerate = true) public long id;
    /**
     * Nullable Long with no foreign key declared, so Room does not check that the visualisation
     * exists.
     */
    public Long myIdeaVisualizationId;
    /**
     * Kept as free text; nothing here limits it to a fixed set of values.
     */
    public String wallTypeSel;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public Long getMyIdeaVisualizationId() { return myIdeaVisualizationId; }
    public void setMyIdeaVisualizationId(Long myIdeaVisualizationId) { this.myIdeaVisualizationId = myIdeaVisualizationId; }
    public String getWallTypeSel() { return wallTypeSel; }
    public void setWallTypeSel(String wallTypeSel) { this.wallTypeSel = wallTypeSel; }
}
