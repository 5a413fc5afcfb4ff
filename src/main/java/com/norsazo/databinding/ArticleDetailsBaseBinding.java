package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.norsazo.framework.base.SimpleTextView;

/** Article detail page: toolbar, image, title and text. */
public abstract class ArticleDetailsBaseBinding extends ViewDataBinding {
    public final TextView descriptionText;
    public final ImageView articleImage;
    public final SimpleTextView titleText;
    public final TextView noImageText;
    public final ToolbarWithBackButtonBinding toolbarBinding;

    protected ArticleDetailsBaseBinding(Object bindingComponent, View root, TextView descriptionText, ImageView articleImage, SimpleTextView titleText, TextView noImageText, ToolbarWithBackButtonBinding toolbarBinding) {
        super(bindingComponent, root, 0);
        this.descriptionText = descriptionText;
        this.articleImage = articleImage;
        this.titleText = titleText;
        this.noImageText = noImageText;
        this.toolbarBinding = toolbarBinding;
    }
}
