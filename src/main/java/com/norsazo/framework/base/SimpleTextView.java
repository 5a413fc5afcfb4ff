/*
 * A text view that, at inflation, shows the string d_2.s returns for a text key given in
 * AttrResources.localText.
 */
package com.norsazo.framework.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.norsazo.AttrResources;
import com.google.android.play.core.appupdate.d_2;

public class SimpleTextView extends AppCompatTextView {

    public SimpleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, AttrResources.localText);
        String textId = attributes.getString(1);

        if (textId != null) {
            setTextByTextId(textId);
        }
    }

    /**
     * Null keys are skipped, so the existing text stays; any other key replaces the text with the
     * d_2.s result.
     */
    public void setTextByTextId(String textId) {
        if (textId != null) {
            setText(d_2.s(getContext(), textId));
        }
    }
}
