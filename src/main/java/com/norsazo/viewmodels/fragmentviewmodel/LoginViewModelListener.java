package com.norsazo.viewmodels.fragmentviewmodel;

import androidx.fragment.app.FragmentManager;

import com.norsazo.model.profile.LoginResponseData;
import com.norsazo.model.profile.ProfileRegistrationData;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.utils.AuthRepository;
import com.norsazo.utils.NetworkUtils;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.FragmentCallback;
import com.norsazo.views.fragments.login.LoginFragment;
import com.norsazo.views.fragments.login.LoginHomeFragment;
import com.norsazo.views.fragments.login.LoginPresenter;
import com.norsazo.views.fragments.login.LoginResponseHandler;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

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

    /**
     * The account is made and its session kept: the user joins the device's saved users (FragmentCallback kind 1), the
     * account screens close down to where sign-in was opened, and the activity shows the signed-in sheet.
     */
    @Override
    public void onSuccess(List<LoginResponseData> response) {
        LoginHomeFragment fragment = ((LoginResponseHandler) listener).fragment;
        ProfileRegistrationData registered = new ProfileRegistrationData();
        registered.userId = new SharedPreferenceManager(fragment.requireContext(), "norsazo_preferences", 0).getString("user_id", "");
        viewModel.userDB.getAllUsers().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FragmentCallback(1, new LoginPresenter(fragment), registered));
        fragment.getParentFragmentManager().popBackStack(LoginFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        ((MainActivity) fragment.requireActivity()).showLoginSuccess(viewModel.email);
    }

    @Override
    public void onError(Throwable error) {
        LoginHomeFragment fragment = ((LoginResponseHandler) listener).fragment;
        NetworkUtils.showDescriptionDialog(fragment.requireContext(), com.google.android.play.core.appupdate.d_2.s(fragment.requireContext(), "ecommerce_generic_error_msg"), null);
    }
}
