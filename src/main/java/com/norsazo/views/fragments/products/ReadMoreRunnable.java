/*
 * Runnable holding a page, a text view and its text; when run it asks the page's addReadMoreSpan
 * to trim that text.
 */
package com.norsazo.views.fragments.products;

import android.widget.TextView;

/** Adds the read-more span once the text view is laid out (five lines shown at first). */
public final class ReadMoreRunnable implements Runnable {
    private final ProductDetailsFragment fragment;
    private final TextView textView;
    private final String text;

    public ReadMoreRunnable(ProductDetailsFragment fragment, TextView textView, String text) {
        this.fragment = fragment;
        this.textView = textView;
        this.text = text;
    }

    @Override
    public void run() {
        // The text given at construction is used, even if the view's text has changed since.
        fragment.addReadMoreSpan(textView, 5, text, true);
    }
}
