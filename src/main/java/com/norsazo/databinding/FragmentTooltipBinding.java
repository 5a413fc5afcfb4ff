/*
 * Holds the views of a multi-step tooltip overlay: four tooltip pages, each with a layout, back
 * text, next and skip buttons, plus a login prompt with its own text, action button and close
 * button. A subclass constructor passes every view in, and the constructor then gives the four
 * page layouts second, generic names.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import com.norsazo.framework.base.SimpleButton;

/** Binding for layout/fragment_tooltip. */
public abstract class FragmentTooltipBinding extends ViewDataBinding {
    public final AppCompatTextView firstTooltipBackText;
    public final LinearLayout firstTooltipLayout;
    public final AppCompatButton firstTooltipNextButton;
    public final AppCompatButton firstTooltipSkipButton;
    public final AppCompatTextView fourthTooltipBackText;
    public final AppCompatButton fourthTooltipNextButton;
    public final AppCompatButton fourthTooltipSkipButton;
    public final SimpleButton loginTooltipButton;
    public final AppCompatButton loginTooltipCloseButton;
    public final LinearLayout loginTooltipLayout;
    public final AppCompatTextView loginTooltipText;
    public final AppCompatTextView secondTooltipBackText;
    public final AppCompatButton secondTooltipNextButton;
    public final AppCompatButton secondTooltipSkipButton;
    public final AppCompatTextView thirdTooltipBackText;
    public final AppCompatButton thirdTooltipNextButton;
    public final AppCompatButton thirdTooltipSkipButton;
    public final LinearLayout secondTooltipLayout;
    public final LinearLayout thirdTooltipLayout;
    public final LinearLayout fourthTooltipLayout;
    /**
     * Non-final aliases: loadingView is firstTooltipLayout, contentView is secondTooltipLayout,
     * contentContainer is thirdTooltipLayout and tooltipContainer is fourthTooltipLayout.
     * Reassigning one leaves the final page field unchanged, and showing or hiding through either
     * name acts on the same view.
     */
    public LinearLayout loadingView, contentView, tooltipContainer, contentContainer;

    /**
     * Parameter order differs from field order: the first layout comes second, the login views sit
     * in the middle, and the second, third and fourth layouts come last; several neighbouring
     * parameters share a type, so a swap compiles but binds the wrong view.
     */
    protected FragmentTooltipBinding(Object bindingComponent, View root, AppCompatTextView firstTooltipBackText, LinearLayout firstTooltipLayout, AppCompatButton firstTooltipNextButton, AppCompatButton firstTooltipSkipButton, AppCompatTextView fourthTooltipBackText, AppCompatButton fourthTooltipNextButton, AppCompatButton fourthTooltipSkipButton, SimpleButton loginTooltipButton, AppCompatButton loginTooltipCloseButton, LinearLayout loginTooltipLayout, AppCompatTextView loginTooltipText, AppCompatTextView secondTooltipBackText, AppCompatButton secondTooltipNextButton, AppCompatButton secondTooltipSkipButton, AppCompatTextView thirdTooltipBackText, AppCompatButton thirdTooltipNextButton, AppCompatButton thirdTooltipSkipButton, LinearLayout secondTooltipLayout, LinearLayout thirdTooltipLayout, LinearLayout fourthTooltipLayout) {
        super(bindingComponent, root, 0);
        this.firstTooltipBackText = firstTooltipBackText;
        this.firstTooltipLayout = firstTooltipLayout;
        this.firstTooltipNextButton = firstTooltipNextButton;
        this.firstTooltipSkipButton = firstTooltipSkipButton;
        this.fourthTooltipBackText = fourthTooltipBackText;
        this.fourthTooltipNextButton = fourthTooltipNextButton;
        this.fourthTooltipSkipButton = fourthTooltipSkipButton;
        this.loginTooltipButton = loginTooltipButton;
        this.loginTooltipCloseButton = loginTooltipCloseButton;
        this.loginTooltipLayout = loginTooltipLayout;
        this.loginTooltipText = loginTooltipText;
        this.secondTooltipBackText = secondTooltipBackText;
        this.secondTooltipNextButton = secondTooltipNextButton;
        this.secondTooltipSkipButton = secondTooltipSkipButton;
        this.thirdTooltipBackText = thirdTooltipBackText;
        this.thirdTooltipNextButton = thirdTooltipNextButton;
        this.thirdTooltipSkipButton = thirdTooltipSkipButton;
        this.secondTooltipLayout = secondTooltipLayout;
        this.thirdTooltipLayout = thirdTooltipLayout;
        this.fourthTooltipLayout = fourthTooltipLayout;
        // Aliasing happens after every final field is set, so each alias copies a parameter
        // already stored; none of them is null unless the subclass passed null.
        this.loadingView = firstTooltipLayout;
        this.contentView = secondTooltipLayout;
        this.contentContainer = thirdTooltipLayout;
        this.tooltipContainer = fourthTooltipLayout;
    }
}
