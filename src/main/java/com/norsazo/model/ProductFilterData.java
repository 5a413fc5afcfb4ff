/*
 * Keeps the state of a product filter screen: filter names, the values each filter offers, at most
 * one selected value per filter, and the products that currently match. Callers load names with
 * initialize and values with setAllFilterParams, then toggle selections and replace the product
 * list. Nothing here does the matching itself.
 */
package com.norsazo.model;

import com.norsazo.entity.brands.Products;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** State of the product filter screen: the filters, their values, the selection (filter -> value) and the matching products. */
public class ProductFilterData {
    public final List<String> filterNames = new ArrayList<>();
    /**
     * Keeps filters in insertion order; setting a name again replaces its values.
     */
    public final Map<String, List<String>> allFilterParams = new LinkedHashMap<>();
    public final Map<String, String> selectedFilterParams = new HashMap<>();
    public List<Products> filteredProducts = new ArrayList<>();

    public void initialize(List<String> filterList) {
        filterNames.clear();
        if (filterList != null) {
            filterNames.addAll(filterList);
        }
    }

    public void setAllFilterParams(String filterName, List<String> values) {
        allFilterParams.put(filterName, values);
    }

    public void setAllSelectedFilters(Map<String, String> selected) {
        selectedFilterParams.clear();
        if (selected != null) {
            selectedFilterParams.putAll(selected);
        }
    }

    /** Selects value for the filter, or clears the filter when value was already selected. */
    public void changeSelectedStatus(String filterName, String value) {
        // Toggle: choosing the selected value again, or passing null, removes the filter, so
        // choosing "gloss" twice leaves none selected.
        if (value == null || value.equals(selectedFilterParams.get(filterName))) {
            selectedFilterParams.remove(filterName);
        } else {
            selectedFilterParams.put(filterName, value);
        }
    }

    public void clearAllSelected() {
        selectedFilterParams.clear();
    }

    public boolean isSelected(String filterName, String value) {
        return value != null && value.equals(selectedFilterParams.get(filterName));
    }

    public Map<String, String> getSelectedFilterParams() {
        // Returns the live map, so caller edits change the selection directly.
        return selectedFilterParams;
    }

    public void setFilteredProducts(List<Products> products) {
        filteredProducts = products == null ? new ArrayList<>() : products;
    }

    public void clearProducts() {
        filteredProducts = new ArrayList<>();
    }

    public static Map<String, String> findAndRemoveFromSelected(Map<String, String> selected, String key) {
        // Works on a copy and leaves the given map unchanged; null input yields an empty map.
        Map<String, String> result = selected == null ? new HashMap<>() : new HashMap<>(selected);
        result.remove(key);
        return result;
    }
}
