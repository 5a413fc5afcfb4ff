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
}
