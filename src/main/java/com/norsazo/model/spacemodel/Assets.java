// Request/response model of the app's back-end API (written from the app's callers).
package com.norsazo.model.spacemodel;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Assets {
    /**
     * asset_id has a getter but no setter, unlike type, name and ref, so it is filled only by
     * parsing or direct field access.
     */
    @SerializedName("asset_id") public String assetId;
    public String getAssetId() { return assetId; }
    public String type;
    public String getType() { return type; }
    public void setType(String v) { type = v; }
    public String name;
    public String getName() { return name; }
    public void setName(String v) { name = v; }
    public String ref;
    public String getRef() { return ref; }
    public void setRef(String v) { ref = v; }
    /**
     * The JSON keys createdDate and modifiedDate map to longer field names, and both stay unparsed
     * strings.
     */
    @SerializedName("createdDate") public String createdAssetDate;
    public String getCreatedAssetDate() { return createdAssetDate; }
    @SerializedName("modifiedDate") public String modifiedAssetDate;
    public String getModifiedAssetDate() { return modifiedAssetDate; }
    /**
     * Associations nest under each asset, and the setter replaces the whole list at once.
     */
    public List<Association> associations;
    public List<Association> getAssociations() { return associations; }
    public void setAssociations(List<Association> v) { associations = v; }
}
