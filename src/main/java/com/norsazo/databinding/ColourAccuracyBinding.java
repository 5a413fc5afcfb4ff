/*
 * Adds no views of its own; it only forwards the binding component, the root and the disclaimer
 * and title text views, unchanged, to FragmentColourAccuracyBinding's constructor.
 */
package com.norsazo.databinding;

import android.view.View;
import com.norsazo.framework.base.SimpleTextView;

/** The name ColourAccuracyBindingImpl extends; its fields are those of FragmentColourAccuracyBinding. */
public abstract class ColourAccuracyBinding extends FragmentColourAccuracyBinding {
    protected ColourAccuracyBinding(Object bindingComponent, View root, SimpleTextView disclaimerText, SimpleTextView titleText) {
        super(bindingComponent, root, disclaimerText, titleText);
    }
}
