/*
 * Clears the search field when a finger is lifted over the field's end-side compound drawable,
 * such as a clear icon. It reads the drawable and the field's edge from the fragment's binding on
 * each touch, so it needs the binding to be set while touch events arrive.
 */
package com.norsazo.views.fragments.myideas;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

public final class ClearTextTouchListener implements View.OnTouchListener {
    public final MyIdeasFragment fragment;

    public ClearTextTouchListener(MyIdeasFragment myIdeasFragment) {
        this.fragment = myIdeasFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        MyIdeasFragment myIdeasFragment = this.fragment;
        String className = MyIdeasFragment.CLASS_NAME;
        // Action value 1 is MotionEvent.ACTION_UP, so presses and moves fall through unconsumed
        // and only the release is checked.
        if (motionEvent.getAction() != 1) {
            return false;
        }
        // Clears the text when the touch is released over the end drawable.
        Drawable drawable = myIdeasFragment.binding.searchEdit.getCompoundDrawables()[2];
        // Index 2 of getCompoundDrawables is the right drawable; with a right edge of 1000 and a
        // 60-wide icon, a release at x 950 clears the text while x 930 returns false.
        if (drawable == null || motionEvent.getRawX() < myIdeasFragment.binding.searchEdit.getRight() - drawable.getBounds().width()) {
            return false;
        }
        myIdeasFragment.binding.searchEdit.setText("");
        // Returning true consumes the release so the field does not also handle it.
        return true;
    }
}
