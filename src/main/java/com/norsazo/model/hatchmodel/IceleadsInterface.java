// Request/response model of the app's back-end API (written from the app's callers).
package com.norsazo.model.hatchmodel;

public class IceleadsInterface {
    /**
     * Boxed, so it can be null when absent; null-check it before unboxing or comparing.
     */
    public Integer status;
    public Integer getStatus() { return status; }
    public void setStatus(Integer v) { status = v; }
    /**
     * retailers and tags have getters but no setters, so they are filled only by deserialization
     * or direct field access.
     */
    public Retailers retailers;
    public Retailers getRetailers() { return retailers; }
    public Tags tags;
    public Tags getTags() { return tags; }
}
