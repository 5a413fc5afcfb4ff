/*
 * Firebase in-app messaging click listener that turns a tapped message's action URL into an
 * ACTION_VIEW intent and hands it to the listener to start.
 */
package com.norsazo.utils;

import android.content.Intent;
import android.net.Uri;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;

/** Opens the link of a tapped in-app message, which the app's deep-link handling then routes. */
public final class InAppMessageHandler implements FirebaseInAppMessagingClickListener {
    /** Starts the intent of a message's link (an activity does). */
    public interface InAppMessageListener {
        void startActivity(Intent intent);
    }

    private final InAppMessageListener listener;

    public InAppMessageHandler(InAppMessageListener listener) {
        this.listener = listener;
    }

    @Override
    public void messageClicked(InAppMessage inAppMessage, Action action) {
        // A message with no action, or an action without a URL, starts nothing.
        String url = action == null ? null : action.getActionUrl();
        // Uri.parse does not validate its input, so any non-null string is passed on as the
        // intent's data.
        if (url != null) listener.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
