/*
 * A base binding for news_letter_layout that exposes no views; it only passes the root and
 * component up to ViewDataBinding.
 */
package com.norsazo.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/news_letter_layout. */
public abstract class NewsLetterLayoutBinding extends ViewDataBinding {

    protected NewsLetterLayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
