/*
 * Maps an app event name to the feedback form it starts, stored as a Room row in the
 * active_campaign table.
 */
package com.norsazo.entity.feedback;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** Feedback form started by an app event. */
@Entity(tableName = "active_campaign")
public class ActiveCampaign {
    /**
     * The event name is the key, so each event maps to at most one form in the table.
     */
    @PrimaryKey @NonNull public String eventName;
    public String formName;

    public String getEventName() { return eventName; }
    public void setEventName(String eventName) { this.eventName = eventName; }
    public String getFormName() { return formName; }
    public void setFormName(String formName) { this.formName = formName; }
}
