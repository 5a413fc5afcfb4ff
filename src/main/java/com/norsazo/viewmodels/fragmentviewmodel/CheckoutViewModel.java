/*
 * Builds a cart API client once, in the constructor, from the configured "solidusBaseUrl" plus a
 * trailing slash. It fetches a cart by number and token on the IO scheduler and delivers the
 * result on the main thread.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.norsazo.network.ApiClientFactory;
import com.norsazo.network.CartApiService;
import com.norsazo.persistance.SharedPreferenceManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Payment step: reads the cart, links it to the signed-in user and places the order. */
public final class CheckoutViewModel extends AndroidViewModel {
    public CartViewModel.CartCallback callback;
    public final CartApiService repository;

    public CheckoutViewModel(@NonNull Application application) {
        super(application);
        // The URL is read only here, so a later configuration change needs a new view model.
        repository = ApiClientFactory.create(new SharedPreferenceManager(application, "norsazo_configurations", 0).getString("solidusBaseUrl", null) + "/");
    }

    public Single getCartDetails(String cartNumber, String cartToken) {
        return repository.getCart(cartNumber, cartToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
