package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.norsazo.framework.base.SimpleTextView;

/** How-to video row. */
public abstract class VideoGuideBaseBinding extends ViewDataBinding {
    public final ImageView guideImage;
    public final ConstraintLayout guideLayout;
    public final SimpleTextView guideTitle;

    protected VideoGuideBaseBinding(Object bindingComponent, View root, ImageView guideImage, ConstraintLayout guideLayout, SimpleTextView guideTitle) {
        super(bindingComponent, root, 0);
        this.guideImage = guideImage;
        this.guideLayout = guideLayout;
        this.guideTitle = guideTitle;
    }
}
