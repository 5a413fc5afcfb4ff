// Request/response model of the app's back-end API (written from the app's callers).
package com.norsazo.model.spacemodel;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class SpaceResponse {
    /**
     * Reads the "spaces" array into spacesList; the create, delete and asset-removal calls all
     * return this type.
     */
    @SerializedName("spaces") public List<Spaces> spacesList;
    public List<Spaces> getSpacesList() { return spacesList; }
}
