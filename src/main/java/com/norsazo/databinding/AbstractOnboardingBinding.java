package com.norsazo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;
import com.norsazo.framework.base.SimpleTextView;

/** NOBASE */
public abstract class AbstractOnboardingBinding extends ViewDataBinding {
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final View firstImageDivider;
    public final RelativeLayout contentLayout;
    public final View secondImageDivider;
    public final SimpleTextView titleText;
    public final SimpleTextView subTitleText;
    public final SimpleTextView description;
    public final SimpleTextView firstFooterSim;
    public final SimpleTextView secondFooterSim;
    public final SimpleTextView thirdFooterSim;

    protected AbstractOnboardingBinding(Object bindingComponent, View root, ImageView firstImage, ImageView secondImage, ImageView thirdImage, View firstImageDivider, RelativeLayout contentLayout, View secondImageDivider, SimpleTextView titleText, SimpleTextView subTitleText, SimpleTextView description, SimpleTextView firstFooterSim, SimpleTextView secondFooterSim, SimpleTextView thirdFooterSim) {
        super(bindingComponent, root, 0);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstImageDivider = firstImageDivider;
        this.contentLayout = contentLayout;
        this.secondImageDivider = secondImageDivider;
        this.titleText = titleText;
        this.subTitleText = subTitleText;
        this.description = description;
        this.firstFooterSim = firstFooterSim;
        this.secondFooterSim = secondFooterSim;
        this.thirdFooterSim = thirdFooterSim;
    }
}
