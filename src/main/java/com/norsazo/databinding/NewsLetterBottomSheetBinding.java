/*
 * Gives typed access to the newsletter bottom sheet's views. The subclass passes eleven views it
 * found by id, and the constructor stores them. It then points a set of non-final fields at the
 * same objects. The progress bar is the one view not passed in; it is looked up directly under the
 * root.
 */
package com.norsazo.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;
import com.norsazo.cooper.sg.dulux.R;

/** Binding for layout/fragment_news_letter_bottom_sheet. */
public abstract class NewsLetterBottomSheetBinding extends ViewDataBinding {
    public final AppCompatTextView consentText;
    public final AppCompatTextView emailErrorText;
    public final AppCompatEditText emailInput;
    public final AppCompatTextView newsletterRequiredText;
    public final SwitchCompat newsletterSwitch;
    public final SwitchCompat productConsentSwitch;
    public final AppCompatTextView requiredMessageText;
    public final AppCompatButton subscribeButton;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView termsPrivacyText;
    public final AppCompatTextView titleText;
    /**
     * These fields share objects with the final fields: emailEditText is emailInput, optInCheckBox
     * is newsletterSwitch and termsCheckBox is productConsentSwitch. Likewise toa is
     * newsletterRequiredText, marketing is requiredMessageText and errorMessage is emailErrorText,
     * so a change made through either name shows on the same widget.
     */
    public AppCompatEditText emailEditText;
    public SwitchCompat optInCheckBox, termsCheckBox;
    public ProgressBar progressBar;
    public ProgressBar mobileLogin;
    public AppCompatTextView toa, marketing, errorMessage;

    protected NewsLetterBottomSheetBinding(Object bindingComponent, View root, AppCompatTextView consentText, AppCompatTextView emailErrorText, AppCompatEditText emailInput, AppCompatTextView newsletterRequiredText, SwitchCompat newsletterSwitch, SwitchCompat productConsentSwitch, AppCompatTextView requiredMessageText, AppCompatButton subscribeButton, AppCompatTextView subtitleText, AppCompatTextView termsPrivacyText, AppCompatTextView titleText) {
        super(bindingComponent, root, 0);
        this.consentText = consentText;
        this.emailErrorText = emailErrorText;
        this.emailInput = emailInput;
        this.newsletterRequiredText = newsletterRequiredText;
        this.newsletterSwitch = newsletterSwitch;
        this.productConsentSwitch = productConsentSwitch;
        this.requiredMessageText = requiredMessageText;
        this.subscribeButton = subscribeButton;
        this.subtitleText = subtitleText;
        this.termsPrivacyText = termsPrivacyText;
        this.titleText = titleText;
        this.emailEditText = emailInput;
        this.optInCheckBox = newsletterSwitch;
        this.termsCheckBox = productConsentSwitch;
        // findViewById searches the root and its descendants and returns null when no view has
        // this id. In that case both progressBar and mobileLogin are null, so callers check before
        // use.
        this.progressBar = root.findViewById(R.id.progress_bar);
        // This line reads the progressBar field set just above, so it must stay after the lookup.
        // Swapping the two lines would leave mobileLogin null.
        this.mobileLogin = progressBar;
        this.toa = newsletterRequiredText;
        this.marketing = requiredMessageText;
        this.errorMessage = emailErrorText;
    }
}
