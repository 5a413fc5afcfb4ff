/*
 * First onboarding screen. It hides the back button, shows a skip button, and fills the toolbar
 * title, headline, prompt, action button and a quoted description with text returned by d_2.s for
 * named keys. Clicks on skip and on the action button go to a ClickDispatcher4 and a
 * ClickDispatcher built with this fragment and the codes 10 and 13. Two quote images, set as spans
 * over padding spaces, frame the description.
 */
package com.norsazo.views.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norsazo.MainApplication;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.FragmentOnboardingWelcomeBinding;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.persistance.SharedPreferenceManager;

import app.ui.click.ClickDispatcher;
import app.ui.click.ClickDispatcher4;

public class OnboardingWelcomeFragment extends BaseFragment {

    /**
     * Opened in onCreateView, so it is null until the view is first created.
     */
    public SharedPreferenceManager preferences;

    public static final String TAG = OnboardingWelcomeFragment.class.getName();
    public FragmentOnboardingWelcomeBinding binding;
    public static boolean showWelcome = true;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentOnboardingWelcomeBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_welcome, container, false);
        // Uses the "norsazo_preferences" file, not the configuration file the other screens
        // read.
        preferences = new SharedPreferenceManager(requireContext(), "norsazo_preferences", Context.MODE_PRIVATE);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Back is hidden and skip is shown, so skip is the only toolbar exit on this screen.
        binding.toolbar.backButton.setVisibility(View.GONE);
        binding.toolbar.skipButton.setVisibility(View.VISIBLE);
        binding.toolbar.skipButton.setOnClickListener(new ClickDispatcher4(OnboardingWelcomeFragment.this,10));
        binding.actionButton.setOnClickListener(new ClickDispatcher(OnboardingWelcomeFragment.this,13));
        binding.toolbar.skipButton.setText(com.google.android.play.core.appupdate.d_2.s(getContext(), "onboarding_skip"));

        binding.welcomeAppText.setText(com.google.android.play.core.appupdate.d_2.s(getContext(), "onboarding_welcome_app_text"));
        // Two keyed strings are joined by a single space to form the prompt line.
        String welcomeText = com.google.android.play.core.appupdate.d_2.s(getContext(), "onboarding_start_select") + " " + com.google.android.play.core.appupdate.d_2.s(getContext(), "onboarding_start_paint");
        binding.startSelectText.setText(welcomeText);

        binding.extraContentView.setVisibility(View.GONE);
        binding.toolbar.titleText.setText(com.google.android.play.core.appupdate.d_2.s(getContext(), "login_welcome_msg"));
        binding.actionButton.setText(com.google.android.play.core.appupdate.d_2.s(getContext(), "scanner_enable_bluetooth_button_text"));

        String watercolorCtaDescription = com.google.android.play.core.appupdate.d_2.s(getContext(), "onboarding_welcome_app_description");
        // Three spaces on each side make room for the images. A description "Hello" becomes "
        // Hello   ", 11 characters long, so the spans cover indexes 0 to 1 and 10 to 11, and two
        // spaces remain between each quote and the text.
        watercolorCtaDescription = "   " + watercolorCtaDescription + "   ";
        SpannableStringBuilder ssb =
                new SpannableStringBuilder(watercolorCtaDescription);
        ImageSpan quotesDownImage;
        // Both spans load their drawables through MainApplication.instance rather than the
        // fragment's context, and align them to the text baseline.
        quotesDownImage = new ImageSpan(MainApplication.instance, R.drawable.ic_quotes_downwards, ImageSpan.ALIGN_BASELINE);

        ImageSpan quotesUpImage;
        quotesUpImage = new ImageSpan(MainApplication.instance, R.drawable.ic_quotes_upwards, ImageSpan.ALIGN_BASELINE);
        // Quote images replace the first and last padding space
        ssb.setSpan(quotesDownImage, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // ssb.length() is read after padding, so the end span covers the last space; with
        // INCLUSIVE_INCLUSIVE, text inserted at a span edge becomes part of that span.
        ssb.setSpan(quotesUpImage, ssb.length()  - 1, ssb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The SPANNABLE buffer type keeps the ImageSpans attached to the text the TextView holds.
        binding.descriptionText.setText(ssb, TextView.BufferType.SPANNABLE);
    }
}
