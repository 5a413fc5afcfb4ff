// Request/response model of the app's back-end API (written from the app's callers).
package com.norsazo.model.spacemodel;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Spaces {
    /**
     * space_id maps by its own name and has a getter only; the descriptive fields below have
     * setters.
     */
    public String space_id;
    public String getSpace_id() { return space_id; }
    public String name;
    public String getName() { return name; }
    public void setName(String v) { name = v; }
    public String description;
    public String getDescription() { return description; }
    public void setDescription(String v) { description = v; }
    public String type;
    public String getType() { return type; }
    public void setType(String v) { type = v; }
    /**
     * The createdDate and modifiedDate keys fill longer field names and stay unparsed strings.
     */
    @SerializedName("createdDate") public String createdSpaceDate;
    public String getCreatedSpaceDate() { return createdSpaceDate; }
    @SerializedName("modifiedDate") public String modifiedSpaceDate;
    public String getModifiedSpaceDate() { return modifiedSpaceDate; }
    /**
     * The JSON key "assets" fills assetsList, the same Assets type used by AddAssetsModel and
     * AssetResponse.
     */
    @SerializedName("assets") public List<Assets> assetsList;
    public List<Assets> getAssetsList() { return assetsList; }
    public void setAssetsList(List<Assets> v) { assetsList = v; }
}
