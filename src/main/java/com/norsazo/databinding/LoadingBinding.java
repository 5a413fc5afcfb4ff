/*
 * Abstract binding that keeps a constraint root, a progress bar, a message text, a button row and
 * one included newsletter-layout binding.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norsazo.framework.base.SimpleTextView;

public abstract class LoadingBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;


    public final ProgressBar progressBar;
    public final SimpleTextView messageText;

    public final NewsLetterLayoutBinding contentInclude;
    public final LinearLayout buttonLayout;

    /**
     * progressBar is the last argument even though its field is declared second, and messageText
     * comes before contentInclude and buttonLayout.
     */
    public LoadingBinding(Object bindingComponent, View root,
                             ConstraintLayout rootLayout, SimpleTextView messageText,
                               NewsLetterLayoutBinding contentInclude, LinearLayout buttonLayout ,ProgressBar progressBar) {
        super(bindingComponent, root, 1);
        this.rootLayout = rootLayout;
        this.messageText = messageText;
        this.contentInclude = contentInclude;
        this.buttonLayout = buttonLayout;
        this.progressBar = progressBar;
    }

}
