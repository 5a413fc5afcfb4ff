/*
 * A button that, when its XML sets a text key in AttrResources.localText, shows the string d_2.s
 * returns for that key.
 */
package com.norsazo.framework.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.norsazo.AttrResources;
import com.google.android.play.core.appupdate.d_2;

public class SimpleButton extends AppCompatButton {

    public SimpleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, AttrResources.localText);
        // Index 1 is the second attribute of AttrResources.localText; when it is absent the button
        // keeps whatever text the standard attributes gave it.
        String textId = attributes.getString(1);
        if (textId != null) {
            setTextByTextId(textId);
        }
    }

    public void setTextByTextId(String textId) {
        if (textId != null) {
            setText(d_2.s(getContext(), textId));
        }
    }
}
