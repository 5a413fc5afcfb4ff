/*
 * Room entity for the my_idea_visualization_version table, holding the version text that a
 * visualisation was made with.
 */
package com.norsazo.entity.myidea;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** Engine version a visualisation was made with. */
@Entity(tableName = "my_idea_visualization_version")
public class MyIdeaVisualizationVersion {
    @PrimaryKey(autoGenerate = true) public long id;
    public Long myIdeaVisualizationId;
    /**
     * Kept as text and not parsed here, so a plain string comparison would put "10" before "9".
     */
    public String version;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public Long getMyIdeaVisualizationId() { return myIdeaVisualizationId; }
    public void setMyIdeaVisualizationId(Long myIdeaVisualizationId) { this.myIdeaVisualizationId = myIdeaVisualizationId; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
}
