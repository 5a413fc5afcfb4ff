/*
 * Handles the single result of the account-deletion call. On success it clears the stored session
 * and user ids, refreshes the activity's account icon and shows the deletion message. On failure
 * it shows an error dialog.
 */
package com.norsazo.views.fragments.login;

import com.norsazo.utils.AuthRepository;
import com.norsazo.utils.NetworkUtils;
import com.norsazo.views.activities.MainActivity;

import io.reactivex.observers.DisposableSingleObserver;

/** Account deleted: the local session and user are forgotten and the goodbye screen shows. */
public final class PreferenceSyncObserver extends DisposableSingleObserver<Object> {
    public final DeleteAccountWarningFragment fragment;

    public PreferenceSyncObserver(DeleteAccountWarningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        // The session is cleared before the ids are removed and before the icon is refreshed, so
        // the icon sees the signed-out state.
        AuthRepository.getInstance(fragment.requireContext()).clearSession();
        fragment.prefs.setString("user_id", null);
        fragment.prefs.setString("user_email_id", null);
        MainActivity activity = (MainActivity) fragment.requireActivity();
        activity.updateAccountIcon();
        activity.showFragment(new DeleteAccountMessageFragment(), DeleteAccountMessageFragment.class.getName());
    }

    @Override
    public void onError(Throwable e) {
        // The result can arrive after the screen has gone; requireContext would throw then, so the
        // dialog is skipped.
        if (fragment.isAdded()) {
            NetworkUtils.showErrorDialog(fragment.requireContext(), fragment.getLocalizedString("golden_questionnaire_error_msg2"), false);
        }
    }
}
