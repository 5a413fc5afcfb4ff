/*
 * Runs one search across the colour and product repositories and zips their answers, so a single
 * SearchModel is emitted only once both have replied. The merged list holds colours first, then
 * products. mapList converts it into SearchResult rows and mapSearchResults wraps those rows in
 * the model. The work subscribes on the io scheduler and delivers on the main thread.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.norsazo.entity.brands.Products;
import com.norsazo.entity.colors.Color;
import com.norsazo.model.SearchModel;
import com.norsazo.model.SearchResult;
import com.norsazo.persistance.repository.ColorRepository;
import com.norsazo.persistance.repository.ProductRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Searches colours (within the given palettes) and products by name; results arrive on the main thread. */
public final class SearchViewModel extends AndroidViewModel {
    public final ColorRepository colorRepository;
    public final ProductRepository productRepository;

    public SearchViewModel(Application application) {
        super(application);
        colorRepository = ColorRepository.getInstance(application);
        productRepository = ProductRepository.getInstance(application);
    }

    public Observable<SearchModel> search(String query, Set<String> collections) {
        // zip pairs the n-th emission of each source. If either source emits nothing, no model is
        // produced; with one emission from each, exactly one model arrives.
        return Observable.zip(colorRepository.getAllSearchedColours(query, collections), productRepository.getAllSearchedProducts(query), (colours, products) -> {
            List<Object> all = new ArrayList<>(colours);
            all.addAll(products);
            return mapSearchResults(this, mapList(this, all));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SearchModel> searchCollections(String query, Set<String> collections) {
        // Identical to search. The collections set narrows only the colour query, never the
        // product query.
        return search(query, collections);
    }

    /** Colours become type 0 results, products type 1. */
    public static ArrayList<SearchResult> mapList(SearchViewModel viewModel, List<?> items) {
        ArrayList<SearchResult> results = new ArrayList<>();
        // Items that are neither Color nor Products are skipped. For example, two colours followed
        // by one product give results of types 0, 0, 1 in that order.
        for (Object item : items) {
            if (item instanceof Color) {
                Color c = (Color) item;
                results.add(new SearchResult(0, c.primaryLabel, c.secondaryLabel, c.collectionName, c.rgb, c));
            } else if (item instanceof Products) {
                Products p = (Products) item;
                results.add(new SearchResult(1, p.name, null, null, null, p));
            }
        }
        return results;
    }

    public static SearchModel mapSearchResults(SearchViewModel viewModel, List<?> results) {
        SearchModel model = new SearchModel();
        // results must contain only SearchResult items, because this cast is unchecked. Each list
        // gets its own copy, so changing one list leaves the other unchanged.
        model.setAllColorsList(new ArrayList<>((List<SearchResult>) results));
        model.setAllColorsFilterList(new ArrayList<>((List<SearchResult>) results));
        return model;
    }
}
