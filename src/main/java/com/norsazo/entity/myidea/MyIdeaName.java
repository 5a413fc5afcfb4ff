/*
 * Room entity for the my_idea_name table holding one user idea, which also supplies parcel support
 * so it can be passed between Android components. Parcel writing and the CREATOR both go through
 * the Parcels helper, so the instance is flattened and rebuilt by the same code.
 */
package com.norsazo.entity.myidea;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import com.norsazo.entity.Parcels;

/** An idea (project) of the user; spaceId links it to the cloud space when signed in. */
@Entity(tableName = "my_idea_name")
public class MyIdeaName implements Parcelable {
    /**
     * Room assigns this key on insert while it is 0, so new ideas should leave it unset.
     */
    @PrimaryKey(autoGenerate = true) public int ideaId;
    public String ideaName;
    public String ideaDesc;
    public String roomType;
    public String spaceId;
    public String type;
    public String userId;
    /**
     * Stored as text as received; not parsed here.
     */
    public String createdSpaceDate;
    public String modifiedSpaceDate;
    public long timeStamp;

    public int getIdeaId() { return ideaId; }
    public void setIdeaId(int ideaId) { this.ideaId = ideaId; }
    public String getIdeaName() { return ideaName; }
    public void setIdeaName(String ideaName) { this.ideaName = ideaName; }
    public String getIdeaDesc() { return ideaDesc; }
    public void setIdeaDesc(String ideaDesc) { this.ideaDesc = ideaDesc; }
    public String getRoomType() { return roomType; }
    public void setRoomType(String roomType) { this.roomType = roomType; }
    public String getSpaceId() { return spaceId; }
    public void setSpaceId(String spaceId) { this.spaceId = spaceId; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getCreatedSpaceDate() { return createdSpaceDate; }
    public void setCreatedSpaceDate(String createdSpaceDate) { this.createdSpaceDate = createdSpaceDate; }
    public String getModifiedSpaceDate() { return modifiedSpaceDate; }
    public void setModifiedSpaceDate(String modifiedSpaceDate) { this.modifiedSpaceDate = modifiedSpaceDate; }
    public long getTimeStamp() { return timeStamp; }
    public void setTimeStamp(long timeStamp) { this.timeStamp = timeStamp; }

    /**
     * Returning 0 tells Android the parcelled form contains no file descriptors.
     */
    @Override
    public int describeContents() { return 0; }

    /**
     * Ignores flags and hands the whole object to Parcels.write; CREATOR reads it back through the
     * same helper, so the two must stay paired.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) { Parcels.write(dest, this); }

    /**
     * Android finds this public static field by the exact name CREATOR when it rebuilds the object
     * from a parcel, so it cannot be renamed.
     */
    public static final Parcelable.Creator<MyIdeaName> CREATOR = Parcels.creator(MyIdeaName.class);
}
