package com.norsazo.viewmodels.fragmentviewmodel;

import com.norsazo.utils.AuthRepository;

/**
 * Pairs a UserListViewModel with the registration screen's UserListListener.
 */
public final class LoginViewModelListener implements AuthRepository.ProfileEventListener {
    public final UserListViewModel.UserListListener listener;
    public final UserListViewModel viewModel;

    public LoginViewModelListener(UserListViewModel viewModel, UserListViewModel.UserListListener listener) {
        this.viewModel = viewModel;
        this.listener = listener;
    }

    /** The screen's listener under the name the result consumers read. */
    public UserListViewModel.UserListListener getCallback() {
        return listener;
    }
}
