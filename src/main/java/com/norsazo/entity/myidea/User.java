/*
 * Room entity stored in the user table with one row per userId. userId is the primary key and must
 * not be null. timeStamp is a plain long whose unit the code does not fix.
 */
package com.norsazo.entity.myidea;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** The signed-in user id that ideas were made under. */
@Entity(tableName = "user")
public class User {
    @PrimaryKey @NonNull public String userId;
    public long timeStamp;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public long getTimeStamp() { return timeStamp; }
    public void setTimeStamp(long timeStamp) { this.timeStamp = timeStamp; }
}
