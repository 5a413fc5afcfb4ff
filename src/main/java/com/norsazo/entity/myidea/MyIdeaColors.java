/*
 * Room entity for the my_idea_colors table, one row per colour saved to an idea, tied to the idea
 * by the int myIdeaNameId. Besides the colour's own identifiers it keeps space and asset ids,
 * their created and modified dates as text, and a numeric timeStamp.
 */
package com.norsazo.entity.myidea;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A colour saved to an idea. */
@Entity(tableName = "my_idea_colors")
public class MyIdeaColors {
    /**
     * Room fills this key on insert when it is left at 0, so new rows should not set it.
     */
    @PrimaryKey(autoGenerate = true) public int myIdeaColorsId;
    /**
     * A plain int with no foreign key declared, so Room neither checks that the idea exists nor
     * removes these rows when the idea is deleted.
     */
    public int myIdeaNameId;
    public String uid;
    public String ref_uid;
    public String name;
    public String collectionId;
    public String type;
    public String spaceId;
    public String assetId;
    /**
     * Kept as text exactly as set; nothing here parses or orders these dates.
     */
    public String createdAssetDate;
    public String modifiedAssetDate;
    /**
     * Defaults to 0 when never set.
     */
    public long timeStamp;

    public int getMyIdeaColorsId() { return myIdeaColorsId; }
    public void setMyIdeaColorsId(int myIdeaColorsId) { this.myIdeaColorsId = myIdeaColorsId; }
    public int getMyIdeaNameId() { return myIdeaNameId; }
    public void setMyIdeaNameId(int myIdeaNameId) { this.myIdeaNameId = myIdeaNameId; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getRef_uid() { return ref_uid; }
    public void setRef_uid(String ref_uid) { this.ref_uid = ref_uid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCollectionId() { return collectionId; }
    public void setCollectionId(String collectionId) { this.collectionId = collectionId; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getSpaceId() { return spaceId; }
    public void setSpaceId(String spaceId) { this.spaceId = spaceId; }
    public String getAssetId() { return assetId; }
    public void setAssetId(String assetId) { this.assetId = assetId; }
    public String getCreatedAssetDate() { return createdAssetDate; }
    public void setCreatedAssetDate(String createdAssetDate) { this.createdAssetDate = createdAssetDate; }
    public String getModifiedAssetDate() { return modifiedAssetDate; }
    public void setModifiedAssetDate(String modifiedAssetDate) { this.modifiedAssetDate = modifiedAssetDate; }
    public long getTimeStamp() { return timeStamp; }
    public void setTimeStamp(long timeStamp) { this.timeStamp = timeStamp; }
}
