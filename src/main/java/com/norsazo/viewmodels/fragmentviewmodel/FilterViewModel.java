/*
 * Keeps one activity's product filter and compare selections and runs product queries against
 * them. The three query methods all delegate to getFilteredProducts, which queries on the IO
 * scheduler and delivers on the main thread. loadSavedFilters is static and reads its own
 * preferences file, so it can run without a view model.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norsazo.entity.brands.Products;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.persistance.repository.ProductRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Activity-scoped product filter and compare state, shared by the product list, filter and compare
 * screens (and the product deep link).
 */
public class FilterViewModel extends AndroidViewModel {
    /**
     * Three names for one ProductRepository instance, all assigned together in the constructor.
     */
    public final ProductRepository productRepository, repository, filterRepository;
    /** Which products come in a colour (the list opened from a colour's detail). */
    public final com.norsazo.persistance.repository.productstocolor.ProductsToColorFamilyRepository colorProductRepository;
    /**
     * Null until a screen assigns it.
     */
    public Map<String, String> selectedFilters;
    /**
     * This is the same list object as compareProducts, so a product added in the list screen shows
     * in the comparison, and removeFromCompare takes it out of both.
     */
    public final ArrayList<Products> selectedProducts = new ArrayList<>();
    /** The compare screen shows the products selected in the list. */
    public final ArrayList<Products> compareProducts = selectedProducts;
    public boolean filterScreenOpened;
    public boolean restoreCompareMode;
    public final Application context;

    public FilterViewModel(Application application) {
        super(application);
        productRepository = repository = filterRepository = ProductRepository.getInstance(application);
        colorProductRepository = com.norsazo.persistance.repository.productstocolor.ProductsToColorFamilyRepository.getInstance(application);
        context = application;
    }

    /** Products matching every selected filter, delivered on the main thread. */
    public Maybe<List<Products>> getFilteredProducts(Map<String, String> filters) {
        return productRepository.getProductsByFilters(filters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Maybe<List<Products>> loadFilters(Map<String, String> filters) {
        return getFilteredProducts(filters);
    }

    public Maybe<List<Products>> getProductsOnFilter(Map<String, String> filters) {
        return getFilteredProducts(filters);
    }

    /** Takes the product out of the comparison (the list's selection). */
    public void removeFromCompare(String productId) {
        // Null entries are skipped and every entry with the id is removed, so a product added
        // twice goes in one call.
        selectedProducts.removeIf(p -> p != null && p.getProductId().equals(productId));
    }

    /** The filter selection the product list saved in "selected_filters" (JSON), empty if none. */
    public static HashMap<String, String> loadSavedFilters(Context context) {
        String json = new SharedPreferenceManager(context, "selected_filters", Context.MODE_PRIVATE).getString("selected_filters", null);
        // A missing key or a stored JSON null both end as an empty map. For example, {"brand":"a"}
        // gives a map with the single entry brand to a.
        HashMap<String, String> filters = json == null ? null
                : new Gson().fromJson(json, new TypeToken<HashMap<String, String>>() { }.getType());
        return filters == null ? new HashMap<>() : filters;
    }
}
