package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.norsazo.framework.base.SimpleTextView;

/** Confirmation sheet: icon, title, message and two buttons. */
public abstract class DialogButtonsBinding extends ViewDataBinding {
    public final SimpleTextView messageText;
    public final SimpleTextView titleText;
    public final View footerDivider;
    public final MaterialButton negativeButton;
    public final MaterialButton positiveButton;
    public final ImageView alertIcon;

    protected DialogButtonsBinding(Object bindingComponent, View root, SimpleTextView messageText, SimpleTextView titleText, View footerDivider, MaterialButton negativeButton, MaterialButton positiveButton, ImageView alertIcon) {
        super(bindingComponent, root, 0);
        this.messageText = messageText;
        this.titleText = titleText;
        this.footerDivider = footerDivider;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.alertIcon = alertIcon;
    }
}
