// Request/response model of the app's back-end API (written from the app's callers).
package com.norsazo.model.orderhistory;

import com.google.gson.annotations.SerializedName;

public class Pagination {
    /**
     * The snake_case JSON keys map onto camelCase fields, and absent keys leave the ints at 0.
     * Only totalItems has a getter.
     */
    @SerializedName("total_items") public int totalItems;
    public int getTotalItems() { return totalItems; }
    @SerializedName("current_page") public int currentPage;
    @SerializedName("total_pages") public int totalPages;
}
