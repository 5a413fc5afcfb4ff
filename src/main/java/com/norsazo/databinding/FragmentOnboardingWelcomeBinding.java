/*
 * Holds direct references to the views of an onboarding welcome screen, received from a subclass
 * constructor that has already located them, so fragment code reads views as fields instead of
 * searching the hierarchy; the zero passed to ViewDataBinding means no observable fields are
 * tracked.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/** Onboarding welcome page. */
public abstract class FragmentOnboardingWelcomeBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final View extraContentView;
    public final TextView descriptionText;
    public final ToolbarWithBackButtonBinding toolbar;
    public final TextView welcomeAppText;
    public final TextView startSelectText;
    public final TextView welcomeMessageText;
    /**
     * Non-final second name for toolbar, pointing at the same included binding after construction;
     * assigning it later leaves toolbar unchanged.
     */
    public ToolbarWithBackButtonBinding toolbarWithBackButton;

    protected FragmentOnboardingWelcomeBinding(Object bindingComponent, View root, MaterialButton actionButton, View extraContentView, TextView descriptionText, ToolbarWithBackButtonBinding toolbar, TextView welcomeAppText, TextView startSelectText, TextView welcomeMessageText) {
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.extraContentView = extraContentView;
        this.descriptionText = descriptionText;
        this.toolbar = toolbar;
        this.welcomeAppText = welcomeAppText;
        this.startSelectText = startSelectText;
        this.welcomeMessageText = welcomeMessageText;
        this.toolbarWithBackButton = toolbar;
    }
}
