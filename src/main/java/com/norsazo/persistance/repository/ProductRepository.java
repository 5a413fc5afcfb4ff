/*
 * Reads products from the market catalogue, works out filter values from product fields, and
 * writes idea-product rows through myIdeaDao. valuesOf(product, filter) maps a filter name to a
 * product field, and valuesOf(filter) merges those values across all products into a sorted list.
 * getProductFiltersWithNames keeps the filters that have at least one value, and
 * getProductsByFilters keeps the products whose values contain every selected value. The write
 * methods insert row by row, and updateProducts clears each affected idea's products before
 * reinserting.
 */
package com.norsazo.persistance.repository;

import android.content.Context;

import com.norsazo.entity.brands.Products;
import com.norsazo.entity.myidea.MyIdeaProduct;
import com.norsazo.model.shoppingcart.cartdetails.LineItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

/** Products of the market and the product filters (location, productType, roomTypes, sheen, subcategory, surfaces). */
public final class ProductRepository extends BaseRepository {
    /**
     * These names must match the cases handled in valuesOf(Products, String); any other name
     * yields no values.
     */
    public static final List<String> FILTERS = Arrays.asList("location", "productType", "roomTypes", "sheen", "subcategory", "surfaces");

    private ProductRepository(Context context) {
        super(context);
    }

    public static ProductRepository getInstance(Context context) {
        return get(context, ProductRepository.class, ProductRepository::new);
    }

    public Maybe<Products> getProduct(String productId) {
        return Maybe.fromCallable(() -> market.getProduct(productId));
    }

    public Maybe<Products> getProductDetailsFromProductId(String productId) {
        return getProduct(productId);
    }

    public Observable<Products> getProductDetail(String productId) {
        return getProduct(productId).toObservable();
    }

    /** Products whose name contains the text. */
    public Observable<List<Products>> getAllSearchedProducts(String text) {
        // Surrounding spaces are trimmed before the search; a null text fails the Observable
        // inside the callable.
        return Observable.fromCallable(() -> market.searchProducts(text.trim()));
    }

    public Maybe<List<Products>> getAllProducts() {
        return Maybe.fromCallable(market::getAllProducts);
    }

    /** The products of the cart lines (by the product id of their variant). */
    public Single<List<Products>> getProductInteriororExterior(List<LineItem> lineItems) {
        return Single.fromCallable(() -> {
            List<String> ids = new ArrayList<>();
            for (LineItem item : lineItems) {
                // Every line needs a product variant; a line without one makes the Single fail
                // with an error.
                ids.add(item.getProductVariant().getSanta_maria_product_id());
            }
            return market.getProducts(ids);
        });
    }

    public Maybe<List<String>> getAllSheenTypes() {
        return values("sheen");
    }

    public Maybe<List<String>> getAllSubCatagoriesProducts() {
        return values("subcategory");
    }

    public Maybe<List<String>> getAllLocationsProducts() {
        return values("location");
    }

    public Maybe<List<String>> getAllProductTypes() {
        return values("productType");
    }

    /** The filters, of those asked for, that have at least one value. */
    public Observable<List<String>> getProductFiltersWithNames(List<String> filters) {
        return Observable.fromCallable(() -> {
            List<String> active = new ArrayList<>();
            for (String filter : filters) {
                // Each filter checked here scans every product in the catalogue once.
                if (!valuesOf(filter).isEmpty()) {
                    active.add(filter);
                }
            }
            return active;
        });
    }

    public Observable<List<String>> getAllActiveProductFilters() {
        return getProductFiltersWithNames(FILTERS);
    }

    /** Products matching every selected filter (filter -> value). */
    public Maybe<List<Products>> getProductsByFilters(Map<String, String> selected) {
        return Maybe.fromCallable(() -> {
            List<Products> result = new ArrayList<>();
            for (Products product : market.getAllProducts()) {
                boolean matches = true;
                // A null or empty selection matches every product.
                if (selected != null) {
                    for (Map.Entry<String, String> filter : selected.entrySet()) {
                        // All selected filters are checked, and any one that fails makes the
                        // product false. For example, with sheen "Matt" and location "Interior"
                        // selected, a Matt exterior product fails on location.
                        matches &= valuesOf(product, filter.getKey()).contains(filter.getValue());
                    }
                }
                if (matches) {
                    result.add(product);
                }
            }
            return result;
        });
    }

    public Maybe<List<String>> values(String filter) {
        // Always emits a list, possibly empty, since valuesOf never returns null.
        return Maybe.fromCallable(() -> valuesOf(filter));
    }

    List<String> valuesOf(String filter) {
        // The TreeSet removes repeats and sorts in natural, case-sensitive order. For example,
        // sheens "Satin", "Matt", "Satin" give ["Matt", "Satin"].
        TreeSet<String> values = new TreeSet<>();
        for (Products product : market.getAllProducts()) {
            values.addAll(valuesOf(product, filter));
        }
        return new ArrayList<>(values);
    }

    static List<String> valuesOf(Products p, String filter) {
        switch (filter) {
            case "roomTypes":
                // List-valued fields are returned as stored, with null becoming an empty list.
                return p.roomTypes == null ? Collections.emptyList() : p.roomTypes;
            case "surfaces":
                return p.surfaceTypes == null ? Collections.emptyList() : p.surfaceTypes;
            default:
                String value = "location".equals(filter) ? p.location : "productType".equals(filter) ? p.productType
                        : "sheen".equals(filter) ? p.sheen : "subcategory".equals(filter) ? p.subCategory : null;
                // Single-valued fields become a one-item list; a null, empty or unknown field
                // gives an empty list.
                return value == null || value.isEmpty() ? Collections.emptyList() : Collections.singletonList(value);
        }
    }

    /** Products saved to ideas in the cloud space, added locally. */
    public List<Long> createProducts(List<MyIdeaProduct> products) {
        // Inserts one at a time and returns the row ids in the order of the input.
        List<Long> ids = new ArrayList<>();
        for (MyIdeaProduct product : products) {
            ids.add(myIdeaDao.insertIdeaProduct(product));
        }
        return ids;
    }

    /** Replaces the products of the ideas with the ones from the cloud space. */
    public List<Long> updateProducts(List<MyIdeaProduct> products) {
        Map<Integer, Boolean> cleared = new LinkedHashMap<>();
        for (MyIdeaProduct product : products) {
            // put returns null only the first time an idea id appears, so each idea's products are
            // deleted once, before any insert. For example, products for ideas 4, 4 and 7 trigger
            // two deletes, then three inserts. Ideas not in the list keep their products.
            if (cleared.put(product.myIdeaNameId, true) == null) {
                myIdeaDao.deleteAllProductsFromIdea(product.myIdeaNameId);
            }
        }
        return createProducts(products);
    }

    /** Both product lists in one, the first list's products first. */
    public static List<Object> mergeProducts(ProductRepository repository, List<?> first, List<?> second) {
        // Builds a new list with the first list's items before the second's.
        List<Object> merged = new ArrayList<>(first);
        merged.addAll(second);
        return merged;
    }

    /** Adds the products to their ideas, each unless the idea already holds it (in that colour). */
    public void saveProductWithDate(List<MyIdeaProduct> products) {
        // One timestamp is shared by the whole batch and is set only on products that have none.
        long now = System.currentTimeMillis();
        List<MyIdeaProduct> added = new ArrayList<>();
        for (MyIdeaProduct product : products) {
            // Only rows already stored are checked, so two equal entries in the same list are both
            // inserted.
            if (myIdeaDao.getIdeaProduct(product.myIdeaNameId, product.productId, product.colorUid) != null) {
                continue;
            }
            if (product.timeStamp == 0) {
                product.timeStamp = now;
            }
            added.add(product);
        }
        createProducts(added);
    }
}
