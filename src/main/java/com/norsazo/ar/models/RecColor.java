/*
 * Immutable after construction; the constructor sets all three strings, and the getters return the
 * uid and the collection id.
 */
package com.norsazo.ar.models;

/** A colour applied during a visualisation (uid, its collection and label), kept for saving. */
public class RecColor {
    private final String colorUid, collectId, colorName;

    public RecColor(String colorUid, String collectId, String colorName) {
        this.colorUid = colorUid;
        this.collectId = collectId;
        this.colorName = colorName;
    }

    public String getColorUid() { return colorUid; }
    public String getCollectId() { return collectId; }
}
