/*
 * Extends SimpleEditText to turn focus gains, text edits, the keyboard search key and clear calls
 * into SearchAction events for one listener. Every event goes through send, which drops it while
 * no listener is set.
 */
package com.norsazo.framework.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;

/** A search field that reports focus, typing, the keyboard's search key and clearing to its listener. */
public class SimpleSearchEditText extends SimpleEditText {
    /** Receives the field's search actions. */
    public interface OnSearchActionListener {
        enum SearchAction { FOCUS, TEXT_CHANGED, SUBMIT, CLEAR }

        void onSearchAction(SearchAction action);
    }

    private OnSearchActionListener listener;

    public SimpleSearchEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Losing focus maps to null, which send drops, so only gaining focus is reported.
        setOnFocusChangeListener((view, hasFocus) -> send(hasFocus ? OnSearchActionListener.SearchAction.FOCUS : null));
        setOnEditorActionListener((view, actionId, event) -> {
            // Other IME actions return false so the default handling still runs.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            send(OnSearchActionListener.SearchAction.SUBMIT);
            return true;
        });
    }

    public void setOnSearchActionListener(OnSearchActionListener listener) {
        this.listener = listener;
    }

    /** Empties the field and reports it. */
    public void clear() {
        // setText fires onTextChanged, so clear reports TEXT_CHANGED before CLEAR.
        setText("");
        send(OnSearchActionListener.SearchAction.CLEAR);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // This can run during construction, before any listener is set, which send tolerates
        // because it checks for null.
        send(OnSearchActionListener.SearchAction.TEXT_CHANGED);
    }

    private void send(OnSearchActionListener.SearchAction action) {
        if (listener != null && action != null) listener.onSearchAction(action);
    }
}
