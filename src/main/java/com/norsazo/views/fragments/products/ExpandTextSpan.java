/*
 * Clickable read-more or read-less link inside a product detail text view. On click it restores
 * the text stored in the view's tag, then asks the fragment to add a new link. A span marked
 * expanded switches to the short text with -1 and false; a collapsed one switches to the full text
 * with 5 and true. The link is drawn in dark blue, in a semibold font, without an underline.
 */
package com.norsazo.views.fragments.products;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.norsazo.cooper.sg.dulux.R;

public final class ExpandTextSpan extends ClickableSpan {
    public final boolean expanded;
    public final ProductDetailsFragment fragment;
    public final String fullText;
    public final String shortText;
    public final TextView textView;

    public ExpandTextSpan(
            ProductDetailsFragment productDetailsFragment, TextView textView, boolean z,
            String str, String str2) {
        this.fragment = productDetailsFragment;
        this.textView = textView;
        this.expanded = z;
        this.shortText = str;
        this.fullText = str2;
    }

    @Override
    public final void onClick(View view) {
        this.textView.setLayoutParams(this.textView.getLayoutParams());
        TextView textView2 = this.textView;
        // The view's tag must be set, since getTag().toString() throws NullPointerException on a
        // null tag; it holds the text shown before the link is re-added.
        textView2.setText(textView2.getTag().toString(), TextView.BufferType.SPANNABLE);
        this.textView.invalidate();
        // For example, tapping the link on expanded text collapses it to shortText, and tapping
        // the resulting collapsed link expands it to fullText.
        if (this.expanded) {
            this.fragment
                    .addReadMoreSpan(this.textView, -1, this.shortText, false);
        } else {
            this.fragment
                    .addReadMoreSpan(this.textView, 5, this.fullText, true);
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setColor(this.fragment.getResources().getColor(R.color.akzo_dark_blue));
        textPaint.setTypeface(
                ResourcesCompat.getFont(this.fragment.getContext(), R.font.opensanssemibold));
        // The underline is turned off after super.updateDrawState, which would otherwise leave the
        // link's default underline in place.
        textPaint.setUnderlineText(false);
    }
}
