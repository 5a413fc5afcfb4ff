/*
 * Describes a brand as a Room row in the brand table, keyed by brandId, with a display name, a
 * logo path and an ordering value.
 */
package com.norsazo.entity.brands;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A paint brand of the market. */
@Entity(tableName = "brand")
public class Brand {
    /**
     * Room needs this key to be non-null, and it must be unique within the table.
     */
    @PrimaryKey @NonNull public String brandId;
    public String name;
    public String logoFilepath;
    /**
     * Ordering value for brands; nothing in this class sorts by it.
     */
    public int sequence;

    public String getBrandId() { return brandId; }
    public void setBrandId(String brandId) { this.brandId = brandId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getLogoFilepath() { return logoFilepath; }
    public void setLogoFilepath(String logoFilepath) { this.logoFilepath = logoFilepath; }
    public int getSequence() { return sequence; }
    public void setSequence(int sequence) { this.sequence = sequence; }
}
