/*
 * Exposes the secure API object of the account repository for account deletion. It is read once
 * from AuthRepository.getInstance when the view model is built.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.norsazo.network.ColumbusSecureApi;
import com.norsazo.utils.AuthRepository;

/** Deletes the signed-in account through the secure account service. */
public final class DeleteAccountViewModel extends AndroidViewModel {
    public final ColumbusSecureApi repository;

    public DeleteAccountViewModel(@NonNull Application application) {
        super(application);
        repository = AuthRepository.getInstance(application).secureApi;
    }
}
