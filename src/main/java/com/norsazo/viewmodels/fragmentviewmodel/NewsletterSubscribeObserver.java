/*
 * Handles the result of the newsletter subscribe request for the bottom sheet that started it. On
 * success it passes the sheet's source and the typed email to a new GoldenQuestionsFragment, shows
 * it and dismisses the sheet. On failure it keeps the sheet open, hides its mobileLogin view and
 * shows an error dialog.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.norsazo.utils.NetworkUtils;
import com.norsazo.views.fragments.GoldenQuestionsFragment;
import com.norsazo.views.fragments.newsLetter.NewsLetterBottomSheet;

public final class NewsletterSubscribeObserver extends io.reactivex.observers.DisposableSingleObserver {
    /**
     * Declared with the view model's callback type, but always set from a
     * BottomSheetViewModelCallback, which both handlers cast back to in order to reach the sheet.
     */
    public final NewsletterViewModel.NewsletterCallback listener;

    public NewsletterSubscribeObserver(NewsLetterBottomSheet.BottomSheetViewModelCallback bsc) {
        this.listener = bsc;
    }

    @Override
    public final void onSuccess(Object responseBody) {
        NewsLetterBottomSheet.BottomSheetViewModelCallback callback = (NewsLetterBottomSheet.BottomSheetViewModelCallback) this.listener;
        Bundle bundle = new Bundle();
        bundle.putString("newsletter_from", callback.sheet.source);
        // The email is read again from the sheet's input field at response time, not taken from
        // the request.
        bundle.putString("emailAddress", callback.sheet.binding.emailInput.getText().toString());
        bundle.putBoolean("new_registration_flow", false);
        callback.sheet.getContext();
        // After subscribing, continue with the golden questions dialog.
        GoldenQuestionsFragment fragment = new GoldenQuestionsFragment();
        fragment.setArguments(bundle);
        // Shown on the sheet's parent fragment manager before the sheet is dismissed, so the
        // dialog does not depend on the sheet's own fragment manager.
        fragment.show(callback.sheet.getParentFragmentManager(), GoldenQuestionsFragment.TAG);
        callback.sheet.dismiss();
    }

    @Override
    public final void onError(Throwable e) {
        NewsLetterBottomSheet.BottomSheetViewModelCallback callback = (NewsLetterBottomSheet.BottomSheetViewModelCallback) this.listener;
        callback.sheet.binding.mobileLogin.setVisibility(View.GONE);
        // The message text is looked up by the key "golden_questionnaire_error_msg2" using the
        // sheet's context.
        SpannableStringBuilder builder = new SpannableStringBuilder(com.google.android.play.core.appupdate.d_2.s(callback.sheet.getContext(), "golden_questionnaire_error_msg2"));
        NetworkUtils.showErrorDialog(callback.sheet.requireContext(), builder.toString(), false);
    }
}
