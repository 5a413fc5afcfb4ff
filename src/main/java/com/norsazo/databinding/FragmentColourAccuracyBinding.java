/*
 * Stores the title and disclaimer text views of the colour accuracy page, both of type
 * SimpleTextView, as final fields set once by a subclass constructor; it holds no data or observed
 * state.
 */
package com.norsazo.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.norsazo.framework.base.SimpleTextView;

/** Colour accuracy page: title and disclaimer. */
public abstract class FragmentColourAccuracyBinding extends ViewDataBinding {
    public final SimpleTextView disclaimerText;
    public final SimpleTextView titleText;

    protected FragmentColourAccuracyBinding(Object bindingComponent, View root, SimpleTextView disclaimerText, SimpleTextView titleText) {
        super(bindingComponent, root, 0);
        this.disclaimerText = disclaimerText;
        this.titleText = titleText;
    }
}
