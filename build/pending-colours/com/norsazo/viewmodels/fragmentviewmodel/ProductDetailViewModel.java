package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

/** The product detail screen's model (read as ProductViewModel by the detail's callbacks). */
public class ProductDetailViewModel extends ProductViewModel {
    public ProductDetailViewModel(Application application) {
        super(application);
    }
}
