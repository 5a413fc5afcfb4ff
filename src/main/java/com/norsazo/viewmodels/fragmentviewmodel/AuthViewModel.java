/*
 * Holds the shared AuthRepository for authentication screens, together with a CompositeDisposable
 * that callers can add their RxJava subscriptions to. The AuthCallback interface declares no
 * methods, so it only serves as a type for listeners such as LoginCallbackAdapter.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.norsazo.utils.AuthRepository;

public final class AuthViewModel extends AndroidViewModel {

    public interface AuthCallback {
    }

    public final AuthRepository authHelper;
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public AuthViewModel(@NonNull Application application) {
        super(application);
        // Taken from AuthRepository.getInstance with the Application, so this view model and other
        // users of that call get the repository from the same source.
        authHelper = AuthRepository.getInstance(application);
    }

}
