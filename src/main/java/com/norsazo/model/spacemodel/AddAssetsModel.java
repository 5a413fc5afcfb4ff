// Request/response model of the app's back-end API (written from the app's callers).
package com.norsazo.model.spacemodel;

import java.util.List;

public class AddAssetsModel {
    /**
     * Body of ApiService.addAssets, sent as {"assets":[...]}.
     */
    public List<Assets> assets;
    public void setAssets(List<Assets> v) { assets = v; }
}
