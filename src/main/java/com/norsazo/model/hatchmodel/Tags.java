// Request/response model of the app's back-end API (written from the app's callers).
package com.norsazo.model.hatchmodel;

public class Tags {
    /**
     * Holds two label strings, one for in stock and one for not in stock; choosing which to show
     * is left to the caller.
     */
    public String onStock;
    public String getOnStock() { return onStock; }
    public String notOnStock;
    public String getNotOnStock() { return notOnStock; }
}
