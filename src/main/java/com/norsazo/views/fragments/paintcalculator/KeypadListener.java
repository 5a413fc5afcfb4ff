/*
 * Callback for a single keypad press, which receives the key as text.
 */
package com.norsazo.views.fragments.paintcalculator;

public interface KeypadListener {
    void onKeyPressed(String key);
}
