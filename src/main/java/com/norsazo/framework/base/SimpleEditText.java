/*
 * An edit field whose text and hint can each come from a key in AttrResources.localText, set
 * through d_2.s just like the button and text view.
 */
package com.norsazo.framework.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.i_2;

import com.norsazo.AttrResources;
import com.google.android.play.core.appupdate.d_2;

public class SimpleEditText extends i_2 {

    public SimpleEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, AttrResources.localText);
        String textId = attributes.getString(1);
        // Index 0 of localText holds the hint key and index 1 the text key; each is applied only
        // when present, so a field may set one, both or neither.
        String hintId = attributes.getString(0);

        if (textId != null) {
            setTextByTextId(textId);
        }

        if (hintId != null) {
            setHintByTextId(hintId);
        }
    }

    /**
     * Like the hint and the sibling views, the text is resolved from the key
     * through d_2.s.
     */
    public void setTextByTextId(String textId) {
        if (textId != null) {
            setText(d_2.s(getContext(), textId));
        }
    }

    /**
     * A null key is ignored and leaves the current hint in place, matching setTextByTextId.
     */
    public void setHintByTextId(String textId) {
        if (textId != null) {
            setHint(d_2.s(getContext(), textId));
        }
    }
}
