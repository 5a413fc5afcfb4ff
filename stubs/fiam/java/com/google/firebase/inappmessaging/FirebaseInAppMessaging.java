// Stand-in for Firebase In-App Messaging (not served by Maven Central). Campaigns come from a
// server the stand-in has no access to, so no message is ever shown; listeners are kept and told
// of clicks on messages that a display reports.
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();
    private final Set<FirebaseInAppMessagingClickListener> clickListeners = new CopyOnWriteArraySet<>();
    private boolean suppressed;

    /**
     * Needs no FirebaseApp here; the SDK's getInstance fails unless the default FirebaseApp is
     * initialized.
     */
    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public void addClickListener(FirebaseInAppMessagingClickListener listener) {
        clickListeners.add(listener);
    }

    public void removeClickListener(FirebaseInAppMessagingClickListener listener) {
        clickListeners.remove(listener);
    }

    public void setMessagesSuppressed(Boolean suppress) {
        suppressed = Boolean.TRUE.equals(suppress);
    }

    public boolean areMessagesSuppressed() {
        return suppressed;
    }

    /** Contextual trigger; with no campaigns downloaded nothing matches. */
    public void triggerEvent(String eventName) {}

    /** Called by a display when the user taps a message's action. */
    public void onMessageClicked(InAppMessage message, Action action) {
        if (!suppressed) for (FirebaseInAppMessagingClickListener l : clickListeners) l.messageClicked(message, action);
    }
}
