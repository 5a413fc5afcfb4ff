/*
 * Clickable span that, when tapped, empties the shared consent text builder and asks the sheet to
 * lay out its consent text again. It is drawn as a link without underline, in the sheet's link
 * colour.
 */
package com.norsazo.views.fragments.newsLetter;

import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/** "Show less" link of the full consent text: folds it back to two lines. */
public final class LinkClickableSpan extends ClickableSpan {
    public final NewsLetterBottomSheet sheet;
    public final SpannableStringBuilder builder;

    public LinkClickableSpan(NewsLetterBottomSheet sheet, SpannableStringBuilder builder) {
        this.sheet = sheet;
        this.builder = builder;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The builder is emptied before setupConsentText runs, so the rebuild starts from nothing.
        builder.clear();
        sheet.setupConsentText();
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
        ds.setColor(NewsLetterBottomSheet.getLinkColor(sheet));
    }
}
