/*
 * Abstract binding that holds three text views, stored as passed to the constructor.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsazo.framework.base.SimpleTextView;

public abstract class ThreeLabelBinding extends ViewDataBinding {
    
    public final SimpleTextView titleText;
    public final SimpleTextView subtitleText;
    public final SimpleTextView footerText;
    
    /**
     * All three parameters share one type, so only their order decides which view lands in
     * titleText, subtitleText and footerText; footText feeds footerText.
     */
    public ThreeLabelBinding(
            Object bindingComponent,
            View root,
            SimpleTextView titleText,
            SimpleTextView subtitleText,
            SimpleTextView footText) {
        
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footText;
    }
    
}
