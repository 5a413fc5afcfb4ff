/*
 * Receives the outcome of a golden questions submit for one GoldenQuestionsFragment. Both outcomes
 * first hide its progress view; an error then shows an error dialog, and a success shows the
 * subscription result, logs an analytics event and closes the sheet.
 */
package com.norsazo.views.fragments;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;

import app.ui.clicks.BundleBuilder;
import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.utils.NetworkUtils;
import com.norsazo.viewmodels.fragmentviewmodel.GoldenQuestionsViewModel;
import com.google.android.play.core.appupdate.d_2;

public final class GoldenQuestionsSubmitCallback implements GoldenQuestionsViewModel.SubmitListener {
    public final GoldenQuestionsFragment fragment;
    public final com.norsazo.adapters.GoldenQuestionsAdapter adapter;

    public GoldenQuestionsSubmitCallback(GoldenQuestionsFragment fragment, com.norsazo.adapters.GoldenQuestionsAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onSubmitError() {
        fragment.binding.progressView.setVisibility(View.GONE);
        SpannableStringBuilder error = new SpannableStringBuilder(d_2.s(fragment.getContext(), "golden_questionnaire_error_msg2"));
        // The error text goes to showErrorDialog as a plain String, with false as its last
        // argument.
        NetworkUtils.showErrorDialog(fragment.requireContext(), error.toString(), false);
    }

    @Override
    public void onSubmitSuccess() {
        fragment.binding.progressView.setVisibility(View.GONE);
        // Runs before dismiss, while the fragment is still attached; the logged bundle holds
        // newsletter_from, e.g. newsletter_signup, under the event
        // golden_questions_submission_successful.
        fragment.showSubscriptionResult();
        Bundle bundle = BundleBuilder.of("newsletter_from", fragment.newsletterFrom);
        AnalyticsTracker.getInstance().logEvent(bundle, "golden_questions_submission_successful");
        fragment.dismiss();
    }
}
