/*
 * Shows the screen that follows an account deletion: a toolbar with a title and no action, and one
 * button that sends the user home through the host fragment that MainActivity holds. The binding
 * is inflated in onCreateView and only used in onViewCreated, which Android calls afterwards.
 */
package com.norsazo.views.fragments.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.AccountDeleteMessageBinding;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.framework.base.BaseHostFragment;
import com.norsazo.views.activities.MainActivity;

public class DeleteAccountMessageFragment extends BaseFragment {

    public AccountDeleteMessageBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_delete_message, container, false);

        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Hides the toolbar's action view; the redirect button is the only action on this screen.
        this.binding.toolbarInclude.toolbarAction.setVisibility(View.GONE);

        showToolbar(binding.toolbarInclude.getRoot(), com.google.android.play.core.appupdate.d_2.s(getActivity(), "account_deleteaccounttitle"));

        this.binding.redirectButton.setText(com.google.android.play.core.appupdate.d_2.s(getActivity(), "delete_account_redirect_homepage"));
        this.binding.redirectButton.setOnClickListener(v -> {
            // The activity must be a MainActivity. If it has no current host fragment, the tap
            // does nothing.
            BaseHostFragment currentFragment = ((MainActivity) DeleteAccountMessageFragment.this.getActivity()).currentFragment;
            if (currentFragment != null) {
                currentFragment.navigateToHome();
            }
        });
    }
}
