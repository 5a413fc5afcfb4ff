/*
 * Shows a newsletter sign-up bottom sheet. onCreateView inflates the data-binding layout.
 * onViewCreated then fills the labels from localized strings fetched by key, builds a grey notice
 * with bold tappable terms and privacy links, and sets up a collapsible consent paragraph. Edits
 * to the email field and toggles of either consent switch each end in updateSubmitButton, which
 * brightens the subscribe button only when all three are filled in. The binding, view model and
 * URL helper are fields read by the span callbacks and by SwitchCheckListener, so onCreateView and
 * onViewCreated must run before any of those fire.
 */
package com.norsazo.views.fragments.newsLetter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LineHeightSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ui.click.SwitchClickListener;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.databinding.NewsLetterBottomSheetBinding;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.utils.SwitchUtils;
import com.norsazo.utils.AppUtils;
import com.norsazo.viewmodels.fragmentviewmodel.NewsletterViewModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.play.core.appupdate.d_2;

public class NewsLetterBottomSheet extends BottomSheetDialogFragment {
    public static final int DEFAULT_MODE = 0;
    /**
     * Assigned in onCreateView and read directly by SwitchCheckListener, so it has to exist before
     * any listener runs.
     */
    public NewsLetterBottomSheetBinding binding;
    public NewsletterViewModel viewModel;

    /**
     * Stays empty unless the arguments bundle carries a "newsletter_from" value; it only decides
     * whether the keyboard opens automatically.
     */
    public String source = "";
    /**
     * Created in onViewCreated, before the link spans are built, because both spans read their
     * target URLs from it when tapped.
     */
    public SwitchUtils urlProvider;

    /**
     * Resolves the darkblue colour, turns it into a hex string and parses it back, so an opaque
     * colour comes back unchanged: 0xFF112233 becomes "#ff112233", which parses back to
     * 0xFF112233.
     */
    public static int getLinkColor(NewsLetterBottomSheet obj) {
        Context context = obj.requireContext();
        return Color.parseColor("#" + Integer.toHexString(androidx.core.content.ContextCompat.getColor(context, R.color.darkblue)));
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment attaches the returned root view
        // itself.
        binding = (NewsLetterBottomSheetBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_news_letter_bottom_sheet, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // viewModel is assigned only in onViewCreated, so this depends on that having run; it
        // clears the view model's disposables before the fragment is torn down.
        viewModel.disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        urlProvider = new SwitchUtils(requireContext());
        Bundle args = getArguments();
        if (args != null) {
            source = args.getString("newsletter_from");
        }
        // Scoped to this sheet, so the view model lives exactly as long as the fragment.
        viewModel = new ViewModelProvider(this).get(NewsletterViewModel.class);
        binding.titleText.setText(d_2.s(getContext(),"newsletter_join"));
        binding.emailInput.setHint(d_2.s(getContext(),"newsletter_type_email"));
        // When the sheet was opened from an in-app message, the email field takes focus and the
        // keyboard is asked for 200 ms later, since a showSoftInput call made before the dialog
        // window has focus is usually ignored.
        if (!source.isEmpty() && source.equals("InAppMessage")) {
            binding.emailInput.requestFocus();
            new Handler(Looper.getMainLooper()).postDelayed(() -> ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(binding.emailInput, InputMethodManager.SHOW_IMPLICIT), 200L);
        }
        binding.subtitleText.setText(d_2.s(getContext(),"newsletter_join_home"));
        binding.subscribeButton.setText(d_2.s(getContext(),"newsletter_subscribe_text"));
        // Starts dimmed at alpha 80 of 255, the same disabled look that updateSubmitButton
        // restores.
        binding.subscribeButton.getBackground().setAlpha(80);
        binding.requiredMessageText.setText(d_2.s(getContext(),"newsletter_required_msg"));
        // Both required-message views get the same text; the switch listeners hide whichever one
        // belongs to a switch that gets checked.
        binding.newsletterRequiredText.setText(d_2.s(getContext(),"newsletter_required_msg"));
        // Assembles a grey notice line, then bold tappable terms, grey "and", bold tappable
        // privacy and a closing period.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString text = new SpannableString(d_2.s(getContext(),"newsletter_privacy_policy") + "\n");
        text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.grey_color1)), 0, text.length(), 0);
        // Sets the first line's height to 100 pixels, which spaces the notice away from the links
        // below it.
        text.setSpan(new LineHeightSpan.Standard(100), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(text);
        SpannableString text2 = new SpannableString(d_2.s(getContext(),"account_register_acceptterms_terms"));
        text2.setSpan(new StyleSpan(Typeface.BOLD), 0, text2.length(), 0);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The terms URL is read at tap time from the "termsAndConditionsURL" preference
                // with a null default, so a value stored later is still picked up.
                AppUtils.openUrl(requireContext(), ( (SharedPreferenceManager) urlProvider.preferences).getString("termsAndConditionsURL", null));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Turns off the default link underline and takes the colour from getLinkColor each
                // time the span is drawn.
                ds.setUnderlineText(false);
                ds.setColor(getLinkColor(NewsLetterBottomSheet.this));
            }
        };
        text2.setSpan(clickableSpan, 0, text2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(text2);
        builder.append(" ");
        SpannableString text3 = new SpannableString(d_2.s(getContext(),"account_register_acceptterms_and"));
        text3.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.grey_color1)), 0, text3.length(), 0);
        builder.append(text3);
        builder.append(" ");
        SpannableString text4 = new SpannableString(d_2.s(getContext(),"account_register_acceptterms_privacy"));
        text4.setSpan(new StyleSpan(Typeface.BOLD), 0, text4.length(), 0);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppUtils.openUrl(requireContext(), urlProvider.getPrivacyPolicyUrl());
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(getLinkColor(NewsLetterBottomSheet.this));
            }
        };
        text4.setSpan(clickableSpan1, 0, text4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(text4);
        builder.append(".");
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans, and
        // neither link would open.
        binding.termsPrivacyText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.termsPrivacyText.setText(builder, TextView.BufferType.SPANNABLE);
        setupConsentText();
        binding.emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides a shown email error before the button state is recomputed.
                if (binding.emailErrorText.getVisibility() == View.VISIBLE) {
                    binding.emailErrorText.setVisibility(View.GONE);
                }
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Mode 0 makes the shared listener hide newsletterRequiredText once the switch is checked,
        // then refresh the button.
        binding.newsletterSwitch.setOnCheckedChangeListener(new SwitchCheckListener(this, 0));
        binding.productConsentSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Mirrors the newsletter switch: checking hides the product-consent required message,
            // and unchecking never shows it again here.
            if (isChecked && binding.requiredMessageText.getVisibility() == View.VISIBLE) {
                binding.requiredMessageText.setVisibility(View.GONE);
            }
            updateSubmitButton();
        });
        binding.subscribeButton.setOnClickListener(new SwitchClickListener(this, 16));
    }

    /**
     * Collapsed mode: grey consent preview with 60-pixel line height, a space, then a bold
     * tappable "show more..." label, limited to two lines; a 150-character consent shows
     * characters 0 to 69 followed by the label.
     */
    public final void setupConsentText() {
        SpannableStringBuilder newsLetterConsentTextBuilder = new SpannableStringBuilder();
        // Keeps only the first 70 chars; a translated consent string shorter than 70 is kept
        // whole.
        String consent = d_2.s(requireContext(), "newsletter_subscribe_consent");
        SpannableString newsLetterConsent = new SpannableString(consent.substring(0, Math.min(70, consent.length())));
        newsLetterConsent.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.grey_color1)), 0, newsLetterConsent.length(), 0);
        newsLetterConsent.setSpan(new LineHeightSpan.Standard(60), 0, newsLetterConsent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        newsLetterConsentTextBuilder.append(newsLetterConsent);
        newsLetterConsentTextBuilder.append(" ");
        SpannableString showMore = new SpannableString(d_2.s(requireContext(),"akzo_products_productdetails_showmorebutton") + "...");
        showMore.setSpan(new StyleSpan(Typeface.BOLD), 0, showMore.length(), 0);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Switches to full mode: rebuilds the whole consent with a show-less link, allows
                // up to 30 lines and keeps link taps working.
                newsLetterConsentTextBuilder.clear();
                SpannableStringBuilder fullConsentBuilder = setupNewsLetterConsentInFullMode();
                binding.consentText.setMaxLines(30);
                binding.consentText.setMovementMethod(LinkMovementMethod.getInstance());
                binding.consentText.setText(fullConsentBuilder, TextView.BufferType.SPANNABLE);
                // Posted so that it runs after the longer text is laid out; it then expands the
                // bottom sheet around this view's parent, keeping the full text visible.
                binding.consentText.post(() -> BottomSheetBehavior.from((View) requireView().getParent()).setState(BottomSheetBehavior.STATE_EXPANDED));
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(getLinkColor(NewsLetterBottomSheet.this));
            }
        };
        showMore.setSpan(clickableSpan1, 0, showMore.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        newsLetterConsentTextBuilder.append(showMore);
        // Two lines keep the 70-character preview and its show-more label compact.
        binding.consentText.setMaxLines(2);
        binding.consentText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.consentText.setText(newsLetterConsentTextBuilder, TextView.BufferType.SPANNABLE);
    }

    /**
     * Full mode: the entire consent text in grey, followed by a bold show-less label whose tap
     * goes to a LinkClickableSpan that holds this sheet and the builder being returned.
     */
    private SpannableStringBuilder setupNewsLetterConsentInFullMode() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String text = d_2.s(requireContext(), "newsletter_subscribe_consent");
        SpannableString newsLetterConsent = new SpannableString(text);
        newsLetterConsent.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.grey_color1)), 0, newsLetterConsent.length(), 0);
        newsLetterConsent.setSpan(new LineHeightSpan.Standard(60), 0, newsLetterConsent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(newsLetterConsent);
        SpannableString showMoreLess = new SpannableString(d_2.s(requireContext(),"akzo_products_productdetails_showlessbutton") + "...");
        showMoreLess.setSpan(new StyleSpan(Typeface.BOLD), 0, showMoreLess.length(), 0);
        ClickableSpan clickableSpan = new LinkClickableSpan(NewsLetterBottomSheet.this, builder);
        showMoreLess.setSpan(clickableSpan, 0, showMoreLess.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(showMoreLess);
        return builder;
    }

    /**
     * The email is only checked for being non-empty, not for format: "a@b" with both switches on
     * gives alpha 255, and turning either switch off dims it back to 80.
     */
    public final void updateSubmitButton() {
        String email = binding.emailInput.getText().toString();
        boolean subscribeNewsLetterSwitch = binding.newsletterSwitch.isChecked();
        boolean agreeProductConsentSwitch = binding.productConsentSwitch.isChecked();
        if (!email.isEmpty() && subscribeNewsLetterSwitch && agreeProductConsentSwitch) {
            // Only the enabled branch swaps the drawable; the else branch just dims whatever
            // background is current, so once enabled the button keeps that drawable at alpha 80.
            binding.subscribeButton.setBackgroundResource(R.drawable.bg_sign_in_enable);
            binding.subscribeButton.getBackground().setAlpha(255);
        } else {
            binding.subscribeButton.getBackground().setAlpha(80);
        }
    }

    /** The newsletter request's callback: reports to this sheet. */
    public static final class BottomSheetViewModelCallback implements com.norsazo.viewmodels.fragmentviewmodel.NewsletterViewModel.NewsletterCallback {
        public final NewsLetterBottomSheet sheet;

        public BottomSheetViewModelCallback(NewsLetterBottomSheet sheet) {
            this.sheet = sheet;
        }
    }
}
