/*
 * Abstract binding that holds a single text view for its layout and passes the component and root
 * up to ViewDataBinding; subclasses supply the view.
 */
package com.norsazo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsazo.framework.base.SimpleTextView;

public abstract class CaptionBinding extends ViewDataBinding {
    
    public final SimpleTextView captionText;
    
    public CaptionBinding(Object bindingComponent, View root, SimpleTextView captionText) {
        super(bindingComponent, root, 0);
        this.captionText = captionText;
    }
    
}
