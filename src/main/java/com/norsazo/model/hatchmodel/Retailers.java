// Request/response model of the app's back-end API (written from the app's callers).
package com.norsazo.model.hatchmodel;

import java.util.List;

public class Retailers {
    /**
     * Can be null as well as empty, so check both before iterating.
     */
    public List<Retailer> retailer;
    public List<Retailer> getRetailer() { return retailer; }
}
