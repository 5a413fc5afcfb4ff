/*
 * Describes a hue family as a Room row keyed by familyId, with a swatch colour held in a nested
 * Chip.
 */
package com.norsazo.entity.colors;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A hue family of the colour wall; chip is its swatch colour. */
@Entity(tableName = "family")
public class Family {
    @PrimaryKey @NonNull public String familyId;
    public String name;
    public int sequence;
    /**
     * Room cannot store Chip as a column by itself, so persisting it relies on the database's type
     * converters.
     */
    public Chip chip;

    public String getFamilyId() { return familyId; }
    public void setFamilyId(String familyId) { this.familyId = familyId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getSequence() { return sequence; }
    public void setSequence(int sequence) { this.sequence = sequence; }
    public Chip getChip() { return chip; }
    public void setChip(Chip chip) { this.chip = chip; }

    public static class Chip {
        /**
         * Boxed doubles, unlike Color's int channels, so any component can be null and must be
         * checked before unboxing.
         */
        public Double r;
        public Double g;
        public Double b;
    }
}
