/*
 * Turns a list of products into comparison rows, one per property, each holding every product's
 * value in input order.
 */
package com.norsazo.model;

import android.content.Context;

import com.google.android.play.core.appupdate.ResourceStrings;
import com.norsazo.entity.brands.Products;

import java.util.ArrayList;
import java.util.List;

/** Builds the rows of the product comparison table. */
public final class ProductCompareMapper {
    private ProductCompareMapper() {
    }

    public static List<ProductCompareList> getProductCompareList(Context context, List<Products> products) {
        // Key order fixes which product field each row reads below, so keys and field choices must
        // move together.
        String[] keys = {"products_productType", "products_filter_SubCategory", "akzo_products_productdetails_finish", "akzo_products_location",
                "akzo_products_productdetails_coverage", "productDetail_noOfCoats", "akzo_products_productdetails_drying"};
        List<ProductCompareList> rows = new ArrayList<>();
        for (int row = 0; row < keys.length; row++) {
            List<String> values = new ArrayList<>();
            for (Products p : products) {
                // Coverage is empty when spreadingRate is not positive, and drying time is null
                // when attributes is null.
                values.add(row == 0 ? p.productType : row == 1 ? p.subCategory : row == 2 ? p.sheen : row == 3 ? p.location
                        : row == 4 ? (p.spreadingRate > 0 ? p.spreadingRate + " m\u00b2/L" : "") : row == 5 ? String.valueOf(p.numberOfCoats) : p.attributes == null ? null : p.attributes.dryingTime);
            }
            // An empty product list still yields seven labelled rows, each with an empty value
            // list.
            rows.add(new ProductCompareList(ResourceStrings.getString(context, keys[row]), values));
        }
        return rows;
    }
}
