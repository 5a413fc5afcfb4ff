/*
 * Room entity for the my_idea_visualization table: the parent row of one saved visualisation, tied
 * to an idea by myIdeaNameId and to a user.
 */
package com.norsazo.entity.myidea;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A saved visualisation of an idea; its parts reference myIdeaVisualizationId. */
@Entity(tableName = "my_idea_visualization")
public class MyIdeaVisualization {
    /**
     * A long key generated on insert while 0; the child tables hold it in their nullable Long
     * myIdeaVisualizationId fields.
     */
    @PrimaryKey(autoGenerate = true) public long id;
    public int myIdeaNameId;
    public String userId;
    public long timeStamp;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public int getMyIdeaNameId() { return myIdeaNameId; }
    public void setMyIdeaNameId(int myIdeaNameId) { this.myIdeaNameId = myIdeaNameId; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public long getTimeStamp() { return timeStamp; }
    public void setTimeStamp(long timeStamp) { this.timeStamp = timeStamp; }
}
