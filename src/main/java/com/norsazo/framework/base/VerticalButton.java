/*
 * An AppCompatButton with centred content whose setImageResource puts the drawable in the top
 * compound slot, above the text.
 */
package com.norsazo.framework.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;

/** A button whose icon sits above its label. */
public class VerticalButton extends AppCompatButton {
    public VerticalButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /** Sets the icon shown above the label. */
    public void setImageResource(int resId) {
        // Passing 0 for the other sides clears any left, right or bottom icon.
        setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
    }
}
