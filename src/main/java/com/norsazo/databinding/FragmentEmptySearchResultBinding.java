/*
 * Holds the heading and description text views of the empty search result layout, stored once from
 * a subclass; the zero passed up means there are no observed local fields.
 */
package com.norsazo.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** Binding for layout/fragment_empty_search_result. */
public abstract class FragmentEmptySearchResultBinding extends ViewDataBinding {
    public final AppCompatTextView descriptionText;
    public final AppCompatTextView headingText;

    protected FragmentEmptySearchResultBinding(Object bindingComponent, View root, AppCompatTextView descriptionText, AppCompatTextView headingText) {
        super(bindingComponent, root, 0);
        this.descriptionText = descriptionText;
        this.headingText = headingText;
    }
}
