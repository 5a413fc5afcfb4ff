/*
 * Backs the account and sign-up screens by holding form state (names, email, password, token and
 * flags) in public fields beside the auth and user-list repositories. isInputValid checks the
 * whole form at once. LoginViewModelListener reads userDB and email from it after a sign-up
 * succeeds.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.norsazo.persistance.repository.MyIdeaNameRepository;
import com.norsazo.persistance.repository.UserListRepository;
import com.norsazo.utils.AppUtils;
import com.norsazo.utils.AuthRepository;
import com.norsazo.utils.NamePatterns;

import io.reactivex.disposables.CompositeDisposable;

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

    /** The create-account form's names (the last may be absent). */
    public String firstName, lastName;

    /** A valid first name, a valid last name if given, a valid email and a valid password. */
    public boolean isInputValid() {
        // The first name must be non-null and is trimmed before matching, so " Ann " is tested as
        // "Ann"; the last name skips the pattern when AppUtils.isNullOrEmpty accepts it. Email and
        // password go to their checks untrimmed.
        return firstName != null && NamePatterns.NAME_PATTERN.matcher(firstName.trim()).matches()
            && (AppUtils.isNullOrEmpty(lastName) || NamePatterns.NAME_PATTERN.matcher(lastName.trim()).matches())
            && NamePatterns.isValidEmail(email) && NamePatterns.isValidPassword(password);
    }

    /**
     * Empty marker type; LoginViewModelListener casts it to LoginResponseHandler to reach the
     * fragment.
     */
    public interface UserListListener {
    }
}
