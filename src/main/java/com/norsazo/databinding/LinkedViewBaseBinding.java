/*
 * Abstract binding base holding an anchor view and an anchor LinearLayout. Two constructors differ
 * only in argument type order. Only the first one also sets rootLayout to the anchor layout.
 */
package com.norsazo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinkedViewBaseBinding extends ViewDataBinding {

    public final View anchorView;

    public final LinearLayout anchorLayout;
    public LinearLayout rootLayout;

    /**
     * Calling a constructor with two LinearLayout-typed arguments, or with two null literals,
     * matches both overloads and fails to compile unless one argument is cast.
     */
    public LinkedViewBaseBinding(
            Object _bindingComponent,
            View _root,
            LinearLayout anchorLayout,
            View anchorView
    ) {
        super(_bindingComponent, _root, 0);
        this.anchorLayout = anchorLayout;
        this.anchorView = anchorView;
        this.rootLayout = anchorLayout;
    }

    public LinkedViewBaseBinding(
            Object _bindingComponent,
            View _root,
            View anchorView,
            LinearLayout anchorLayout
    ) {
        // This overload leaves rootLayout null.
        super(_bindingComponent, _root, 0);
        this.anchorView = anchorView;
        this.anchorLayout = anchorLayout;
    }
}
