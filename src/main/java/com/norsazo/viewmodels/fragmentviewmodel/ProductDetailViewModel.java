/*
 * Adds one lookup to ProductViewModel: the colour for a uid, read through the ColorRepository
 * singleton for the application. Because it extends that class, the detail screen also gets the
 * shared SpaceManager and disposables.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

/** The product detail screen's model (read as ProductViewModel by the detail's callbacks). */
public class ProductDetailViewModel extends ProductViewModel {
    public ProductDetailViewModel(Application application) {
        super(application);
    }

    /** The colour the product screen opens with, by its uid. */
    public io.reactivex.Observable<com.norsazo.entity.colors.Color> getProductDetails(String colorUid) {
        return com.norsazo.persistance.repository.ColorRepository.getInstance(getApplication()).getColorDetailsByColorId(colorUid);
    }
}
