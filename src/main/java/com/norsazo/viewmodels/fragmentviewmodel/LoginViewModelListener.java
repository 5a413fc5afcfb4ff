package com.norsazo.viewmodels.fragmentviewmodel;

import com.norsazo.model.profile.LoginResponseData;
import com.norsazo.utils.AuthRepository;
import com.norsazo.utils.NetworkUtils;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.login.LoginHomeFragment;
import com.norsazo.views.fragments.login.LoginResponseHandler;
import java.util.List;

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

    /** The account is made and its session kept: the screen's activity shows the signed-in sheet. */
    @Override
    public void onSuccess(List<LoginResponseData> response) {
        LoginHomeFragment fragment = ((LoginResponseHandler) listener).fragment;
        ((MainActivity) fragment.requireActivity()).showLoginSuccess(viewModel.email);
    }

    @Override
    public void onError(Throwable error) {
        LoginHomeFragment fragment = ((LoginResponseHandler) listener).fragment;
        NetworkUtils.showDescriptionDialog(fragment.requireContext(), com.google.android.play.core.appupdate.d_2.s(fragment.requireContext(), "ecommerce_generic_error_msg"), null);
    }
}
