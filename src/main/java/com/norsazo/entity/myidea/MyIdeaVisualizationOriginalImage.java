/*
 * Room entity for the my_idea_visualization_original_image table, holding the path of the
 * unpainted photo of one visualisation.
 */
package com.norsazo.entity.myidea;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** The unpainted photo of a visualisation. */
@Entity(tableName = "my_idea_visualization_original_image")
public class MyIdeaVisualizationOriginalImage {
    @PrimaryKey(autoGenerate = true) public long id;
    /**
     * Nullable Long with no foreign key declared, so a row may exist without any linked
     * visualisation.
     */
    public Long myIdeaVisualizationId;
    public String originalImagePath;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public Long getMyIdeaVisualizationId() { return myIdeaVisualizationId; }
    public void setMyIdeaVisualizationId(Long myIdeaVisualizationId) { this.myIdeaVisualizationId = myIdeaVisualizationId; }
    public String getOriginalImagePath() { return originalImagePath; }
    public void setOriginalImagePath(String originalImagePath) { this.originalImagePath = originalImagePath; }
}
