/*
 * Room entity in the store_filters table for one filter category, keyed by the int
 * filterPrimaryKeyId that StoreSubFilter.parentCategoryId refers to.
 */
package com.norsazo.entity.stores;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A store filter category. */
@Entity(tableName = "store_filters")
public class StoreFilters {
    @PrimaryKey public int filterPrimaryKeyId;
    public String filterLabel;
    /**
     * Order position of the category; nothing here sorts by it, so queries or callers must.
     */
    public int sequence;

    public int getFilterPrimaryKeyId() { return filterPrimaryKeyId; }
    public void setFilterPrimaryKeyId(int filterPrimaryKeyId) { this.filterPrimaryKeyId = filterPrimaryKeyId; }
    public String getFilterLabel() { return filterLabel; }
    public void setFilterLabel(String filterLabel) { this.filterLabel = filterLabel; }
    public int getSequence() { return sequence; }
    public void setSequence(int sequence) { this.sequence = sequence; }
}
