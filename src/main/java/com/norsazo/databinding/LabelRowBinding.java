/*
 * Abstract binding that holds three text views and an included toolbar binding. Each is stored in
 * the same order as the constructor parameters, with footerInclude last.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelRowBinding extends ViewDataBinding {
    
    public final TextView nameText;
    public final TextView valueText;
    public final TextView detailText;
    
    public final ToolbarWithBackButtonBinding footerInclude;
    
    public LabelRowBinding(Object bindingComponent, View root, TextView nameText, TextView valueText, TextView detailText, ToolbarWithBackButtonBinding footerInclude) {
        super(bindingComponent, root, 1);
        this.nameText = nameText;
        this.valueText = valueText;
        this.detailText = detailText;
        this.footerInclude = footerInclude;
    }
    
}
