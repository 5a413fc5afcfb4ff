/*
 * Room entity in the store_sub_filter table for one option inside a store filter category, keyed
 * by its string code. Besides the key it carries two int ids, one pointing at the parent category
 * and one of its own, plus a selected flag that is stored with the row.
 */
package com.norsazo.entity.stores;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One option of a store filter. */
@Entity(tableName = "store_sub_filter")
public class StoreSubFilter {
    @PrimaryKey @NonNull public String code;
    public String name;
    /** The filter (StoreFilters.filterPrimaryKeyId) this option belongs to. */
    public int parentCategoryId;
    /** The option's own number (the sheet matches picked options by it). */
    public int filterPrimaryKeyId;
    /**
     * Picked state of the option, false on a newly made object until set.
     */
    public boolean selected;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getParentCategoryId() { return parentCategoryId; }
    public void setParentCategoryId(int parentCategoryId) { this.parentCategoryId = parentCategoryId; }
    public int getFilterPrimaryKeyId() { return filterPrimaryKeyId; }
    public void setFilterPrimaryKeyId(int filterPrimaryKeyId) { this.filterPrimaryKeyId = filterPrimaryKeyId; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
