/*
 * One comparison table row: a label and one value per compared product, in product order.
 */
package com.norsazo.model;

import java.util.List;

/** One row of the product comparison: a property and its value for each product. */
public class ProductCompareList {
    public String title;
    /**
     * Entries may be null or empty strings, as ProductCompareMapper produces them.
     */
    public List<String> values;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public List<String> getValues() { return values; }
    public void setValues(List<String> values) { this.values = values; }

    public ProductCompareList(String title, List<String> values) {
        this.title = title;
        this.values = values;
    }
}
