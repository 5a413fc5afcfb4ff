/*
 * Room entity for the feedback table that maps each screen, by its name, to the id of the passive
 * feedback form shown there.
 */
package com.norsazo.entity.feedback;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** Passive feedback form shown on a screen. */
@Entity(tableName = "feedback")
public class Feedback {
    /**
     * Non-null primary key, so the table holds at most one form id per screen name.
     */
    @PrimaryKey @NonNull public String screenName;
    public String passiveFormId;

    public String getScreenName() { return screenName; }
    public void setScreenName(String screenName) { this.screenName = screenName; }
    public String getPassiveFormId() { return passiveFormId; }
    public void setPassiveFormId(String passiveFormId) { this.passiveFormId = passiveFormId; }
}
