package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.norsazo.framework.base.SimpleTextView;

/** NOBASE */
public abstract class LoadingBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final SimpleTextView messageText;
    public final NewsLetterLayoutBinding contentInclude;
    public final LinearLayout buttonLayout;
    public final ProgressBar progressBar;

    protected LoadingBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, SimpleTextView messageText, NewsLetterLayoutBinding contentInclude, LinearLayout buttonLayout, ProgressBar progressBar) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.messageText = messageText;
        this.contentInclude = contentInclude;
        this.buttonLayout = buttonLayout;
        this.progressBar = progressBar;
    }
}
