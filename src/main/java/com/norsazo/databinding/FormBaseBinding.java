package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import com.norsazo.framework.base.SimpleButton;
import com.norsazo.framework.base.SimpleEditText;
import com.norsazo.framework.base.SimpleTextView;

/** NOBASE */
public abstract class FormBaseBinding extends ViewDataBinding {
    public final SimpleButton negativeButton;
    public final SimpleButton positiveButton;
    public final LinearLayout buttonBar;
    public final SimpleTextView titleText;
    public final SimpleEditText inputField;
    public final LinearLayout leftColumn;
    public final LinearLayout rightColumn;
    public final SimpleTextView labelThree;
    public final SimpleTextView labelTwo;
    public final SimpleTextView labelFive;
    public final SimpleTextView labelSix;

    protected FormBaseBinding(Object bindingComponent, View root, SimpleButton negativeButton, SimpleButton positiveButton, LinearLayout buttonBar, SimpleTextView titleText, SimpleEditText inputField, LinearLayout leftColumn, LinearLayout rightColumn, SimpleTextView labelThree, SimpleTextView labelTwo, SimpleTextView labelFive, SimpleTextView labelSix) {
        super(bindingComponent, root, 0);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.buttonBar = buttonBar;
        this.titleText = titleText;
        this.inputField = inputField;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.labelThree = labelThree;
        this.labelTwo = labelTwo;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
    }
}
