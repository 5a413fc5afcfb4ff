// View model of the delete-account screen: holds the account API client whose call deletes the
// signed-in account (DELETE accounts/{userId} with the session id).
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.norsazo.network.ColumbusSecureApi;
import com.norsazo.utils.AuthRepository;

public final class DeleteAccountViewModel extends AndroidViewModel {
    public final ColumbusSecureApi repository;

    public DeleteAccountViewModel(Application application) {
        super(application);
        this.repository = AuthRepository.getInstance(application).secureApi;
    }
}
