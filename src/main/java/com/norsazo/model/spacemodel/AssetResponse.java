// Request/response model of the app's back-end API (written from the app's callers).
package com.norsazo.model.spacemodel;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class AssetResponse {
    /**
     * Reads the "assets" array into assetsList, which is null when the key is absent.
     */
    @SerializedName("assets") public List<Assets> assetsList;
    public List<Assets> getAssetsList() { return assetsList; }
}
