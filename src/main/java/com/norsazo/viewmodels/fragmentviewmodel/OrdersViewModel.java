/*
 * Holds only the cart service that OrdersPagingSource calls through its apiService field. The
 * field stays null until a screen assigns it, and the view model itself does no loading.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.norsazo.network.CartApiService;

/** Shared by the order list and order details screens; the list sets the cart service. */
public final class OrdersViewModel extends AndroidViewModel {
    public CartApiService apiService;

    public OrdersViewModel(@NonNull Application application) {
        super(application);
    }
}
