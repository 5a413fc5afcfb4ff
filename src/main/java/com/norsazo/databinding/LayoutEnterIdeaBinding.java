/*
 * Holds final references to an AppCompatButton cancelButton, plus a SimpleButton, a SimpleTextView
 * and a SimpleEditText from com.norsazo.framework.base. All are set once by the subclass.
 */
package com.norsazo.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/layout_enter_idea. */
public abstract class LayoutEnterIdeaBinding extends ViewDataBinding {
    public final AppCompatButton cancelButton;
    /**
     * The three framework view types are written with fully qualified names rather than imported.
     */
    public final com.norsazo.framework.base.SimpleButton continueButton;
    public final com.norsazo.framework.base.SimpleTextView errorText;
    public final com.norsazo.framework.base.SimpleEditText nameEdit;

    protected LayoutEnterIdeaBinding(Object bindingComponent, View root, AppCompatButton cancelButton, com.norsazo.framework.base.SimpleButton continueButton, com.norsazo.framework.base.SimpleTextView errorText, com.norsazo.framework.base.SimpleEditText nameEdit) {
        super(bindingComponent, root, 0);
        this.cancelButton = cancelButton;
        this.continueButton = continueButton;
        this.errorText = errorText;
        this.nameEdit = nameEdit;
    }
}
