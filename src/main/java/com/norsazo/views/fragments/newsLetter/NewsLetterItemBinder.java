/*
 * Fills a newsletter list item's title, subtitle and email hint from localized strings looked up
 * by key, and sends taps on the email field to ClickDispatcher5 with the given string and code 12.
 */
package com.norsazo.views.fragments.newsLetter;

import android.view.View;

import app.ui.click.ClickDispatcher5;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.framework.base.SimpleTextView;
import com.google.android.play.core.appupdate.d_2;

public final class NewsLetterItemBinder {

    /**
     * itemRoot must contain all three ids, because each found view is used without a null check.
     */
    public static void bindItem(final View itemRoot, String s) {
        final SimpleTextView news_letter_item_title = itemRoot.findViewById(R.id.news_letter_item_title);
        final SimpleTextView news_letter_sub_title = itemRoot.findViewById(R.id.news_letter_item_sub_title);
        final SimpleTextView news_letter_email = itemRoot.findViewById(R.id.news_letter_item_email);
        news_letter_item_title.setText(d_2.s(itemRoot.getContext(),"newsletter_join"));
        news_letter_sub_title.setText(d_2.s(itemRoot.getContext(),"newsletter_join_home"));
        news_letter_email.setHint(d_2.s(itemRoot.getContext(),"newsletter_type_email"));
        news_letter_email.setOnClickListener(new ClickDispatcher5(s, 12));
    }
}
