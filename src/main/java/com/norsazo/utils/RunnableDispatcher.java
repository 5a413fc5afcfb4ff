/*
 * Runs one completion reaction, chosen by the kind fixed at construction, when an RxJava source
 * finishes. Kind 0 ends a registration, kind 1 handles a sent password-reset email, kind 2 shows
 * the color deeplink error, and kind 3 and every other kind hide a progress bar on the
 * delete-account or product-details screen. These match the subscribe and error hooks of
 * ConsumerDispatcher2 for the same targets.
 */
package com.norsazo.utils;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norsazo.framework.base.BaseHostFragment;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.login.DeleteAccountWarningFragment;
import com.norsazo.views.fragments.login.EmailSentCallback;
import com.norsazo.views.fragments.login.PasswordResetBottomSheet;
import com.norsazo.views.fragments.products.ProductDetailsFragment;
import com.norsazo.viewmodels.fragmentviewmodel.LoginCallbackAdapter;

import io.reactivex.functions.Action;

public final class RunnableDispatcher implements Action {
    public final int kind;
    public final Object target;

    public RunnableDispatcher(Object target2, int i) {
        this.kind = i;
        this.target = target2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0 tells the registration callback that the request finished.
            case 0:
                ((AuthRepository.RegistrationCallback) this.target).onFinish();
                return;
            case 1:
                // The button and spinner are reset before the activity check, so they recover even
                // when the fragment has no activity.
                EmailSentCallback emailSentCallback = (EmailSentCallback) ((LoginCallbackAdapter) ((AuthRepository.RequestCallback) this.target)).callback;
                emailSentCallback.fragment.setSignInButtonEnabled(true);
                emailSentCallback.fragment.binding.progressBar.setVisibility(View.GONE);
                // A detached fragment stops after that reset; otherwise popups on the current host
                // fragment are dismissed before the reset sheet is shown.
                if (emailSentCallback.fragment.getActivity() != null) {
                    MainActivity mainActivity = (MainActivity) emailSentCallback.fragment.getActivity();
                    String str = emailSentCallback.email;
                    BaseHostFragment baseHostFragment = mainActivity.currentFragment;
                    if (baseHostFragment != null) {
                        baseHostFragment.dismissPopups();
                    }
                    PasswordResetBottomSheet passwordResetBottomSheet = new PasswordResetBottomSheet();
                    Bundle bundle = new Bundle();
                    bundle.putString("email_id", str);
                    passwordResetBottomSheet.setArguments(bundle);
                    FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    // An earlier sheet with the same tag is removed in the same transaction, so
                    // only one reset sheet is shown, and the back-stack entry lets the back button
                    // pop it.
                    Fragment existing = mainActivity.getSupportFragmentManager().findFragmentByTag("password_reset_fragment");
                    if (existing != null) {
                        transaction.remove(existing);
                    }
                    transaction.addToBackStack(null);
                    passwordResetBottomSheet.show(transaction, "password_reset_fragment");
                    return;
                }
                return;
            case 2:
                MainActivity mainActivity2 = (MainActivity) this.target;
                // Shows the same error dialog that ConsumerDispatcher2 kind 5 shows for a color
                // without a uid.
                mainActivity2.showAddToCartDialog(com.google.android.play.core.appupdate.d_2.s(mainActivity2, "errormessages_deeplink_color"));
                return;
            case 3:
                ((DeleteAccountWarningFragment) this.target).binding.progressBar.setVisibility(View.GONE);
                return;
            // Any kind other than 0 to 3 lands here, so the target must be a
            // ProductDetailsFragment.
            default:
                ((ProductDetailsFragment) this.target).binding.progressLayout.progressBar.setVisibility(View.GONE);
                return;
        }
    }
}
