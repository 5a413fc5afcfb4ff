package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.norsazo.persistance.repository.MyIdeaNameRepository;
import com.norsazo.persistance.repository.UserListRepository;
import com.norsazo.utils.AuthRepository;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the login form state (email, password, token, refresh flag) and the repositories the user
 * list screen needs. The disposables field collects subscriptions tied to this view model.
 */
public final class UserListViewModel extends AndroidViewModel {
    public final AuthRepository repository;
    public boolean isRefreshing;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public String email;

    public final UserListRepository userDB;
    public String password;

    public boolean chain;
    public String token;
    public final MyIdeaNameRepository myIdeaNameRepository;

    public UserListViewModel(Application application) {
        super(application);
        this.repository = AuthRepository.getInstance(application);
        this.userDB = UserListRepository.getUserListRepository(application);
        this.myIdeaNameRepository = MyIdeaNameRepository.getInstance(application);
    }

    public interface UserListListener {
    }
}
