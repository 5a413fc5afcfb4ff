/*
 * Handles the Enter key on ForgotPasswordFragment2 by clearing the focus of its last field.
 */
package com.norsazo.views.fragments.login;

import android.view.KeyEvent;
import android.view.View;

public final class EnterKeyListener implements View.OnKeyListener {

    public final ForgotPasswordFragment2 fragment;

    public EnterKeyListener(final ForgotPasswordFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
        // Only the key-down Enter event is consumed. Key-up and every other key return false and
        // reach the view's normal handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            fragment.binding.lastField.clearFocus();
            return true;
        }

        return false;
    }
}
