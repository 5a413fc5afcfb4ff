package com.norsazo.viewmodels.fragmentviewmodel;

import com.norsazo.utils.AuthRepository;
import com.norsazo.views.fragments.login.LoginFragment;

/**
 * Pairs a UserListViewModel with a LoginFragment, which is stored as the UserListListener and so
 * must implement it.
 */
public final class LoginViewModelListener implements AuthRepository.ProfileMarkerC {
    public final UserListViewModel.UserListListener listener;
    public final UserListViewModel viewModel;

    public LoginViewModelListener(UserListViewModel viewModel, LoginFragment listener) {
        this.viewModel = viewModel;
        this.listener = listener;
    }
}
