/*
 * Room entity for the my_idea_note table: one titled note with a description, owned by a user and
 * tied to an idea by myIdeaNameId. As an IdeaItem it always reports NOTE_TYPE.
 */
package com.norsazo.entity.myidea;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A note of an idea. */
@Entity(tableName = "my_idea_note")
public class MyIdeaNote implements com.norsazo.model.IdeaItem {
    /**
     * Generated by Room on insert while left at 0.
     */
    @PrimaryKey(autoGenerate = true) public int myIdeaNoteId;
    /**
     * No foreign key is declared, so deleting the idea leaves its notes in place unless they are
     * removed separately.
     */
    public int myIdeaNameId;
    public String noteName;
    public String noteDesc;
    public String userId;
    public long timeStamp;

    public int getMyIdeaNoteId() { return myIdeaNoteId; }
    public void setMyIdeaNoteId(int myIdeaNoteId) { this.myIdeaNoteId = myIdeaNoteId; }
    public int getMyIdeaNameId() { return myIdeaNameId; }
    public void setMyIdeaNameId(int myIdeaNameId) { this.myIdeaNameId = myIdeaNameId; }
    public String getNoteName() { return noteName; }
    public void setNoteName(String noteName) { this.noteName = noteName; }
    public String getNoteDesc() { return noteDesc; }
    public void setNoteDesc(String noteDesc) { this.noteDesc = noteDesc; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public long getTimeStamp() { return timeStamp; }
    public void setTimeStamp(long timeStamp) { this.timeStamp = timeStamp; }

    @Override
    public com.norsazo.ItemType getType() { return com.norsazo.ItemType.NOTE_TYPE; }
}
