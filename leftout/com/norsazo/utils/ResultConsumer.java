/*
 * Reacts to an emitted value in one of two ways chosen by type. It either shows a triggered
 * message through the registered display, or collects analytics event names from every campaign
 * trigger in a response and hands them to a trigger client. ViewAllObserver adds
 * ResultConsumer(target.j, 11) as a stage of its response chain.
 */
package com.norsazo.utils;
// library-internal branches of utils.ResultConsumer (FIAM message display and contextual triggers), moved out of the build
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
public final class ResultConsumer {
    public void accept(Object obj) {
        switch (this.type) {
            case 10:
                com.google.firebase.inappmessaging.m inAppMessaging = (com.google.firebase.inappmessaging.m) this.target;
                com.google.firebase.inappmessaging.model.o triggeredMessage = (com.google.firebase.inappmessaging.model.o) obj;
                FirebaseInAppMessagingDisplay firebaseInAppMessagingDisplay = inAppMessaging.e_3;
                // When no display is registered, the triggered message is dropped without being
                // shown.
                if (firebaseInAppMessagingDisplay != null) {
                    com.google.firebase.inappmessaging.model.h_2 message = triggeredMessage.a;
                    com.google.firebase.inappmessaging.internal.m callbacksFactory = inAppMessaging.a;
                    // A new callbacks object is built for every display from the factory's fields
                    // a to g plus the message and triggeredMessage.b;
                    // ViewAllObserver.displayMessage keeps it only when no message is already
                    // active.
                    firebaseInAppMessagingDisplay.displayMessage(message, new com.google.firebase.inappmessaging.internal.s(callbacksFactory.a, callbacksFactory.b, callbacksFactory.c, callbacksFactory.d, callbacksFactory.e, callbacksFactory.f, callbacksFactory.g, message, triggeredMessage.b));
                    return;
                }
                return;
            default:
                com.google.firebase.inappmessaging.internal.b_2 triggerClient = (com.google.firebase.inappmessaging.internal.b_2) this.target;
                com.google.internal.firebase.inappmessaging.v1.sdkserving.e response = (com.google.internal.firebase.inappmessaging.v1.sdkserving.e) obj;
                triggerClient.getClass();
                // A set, so a name shared by several triggers or campaigns is kept once. For
                // example, triggers "open" and "" in one campaign and "open" and "buy" in another
                // give {"open", "buy"}.
                HashSet hashSet = new HashSet();
                Iterator it = response.D().iterator();
                while (it.hasNext()) {
                    Iterator it2 = ((com.google.internal.firebase.inappmessaging.v1.b_2) it.next()).G().iterator();
                    while (it2.hasNext()) {
                        com.google.firebase.inappmessaging.g trigger = (com.google.firebase.inappmessaging.g) it2.next();
                        // Collects the distinct non-empty event names from every trigger of every
                        // campaign.
                        if (!TextUtils.isEmpty(trigger.A().B())) {
                            hashSet.add(trigger.A().B());
                        }
                    }
                }
                // Above 50 names only a warning is logged; the full set is still passed on, so any
                // limit is left to the receiver.
                if (hashSet.size() > 50) {
                    com.google.firebase.b_2.p("Too many contextual triggers defined - limiting to 50");
                }
                com.google.firebase.b_2.o("Updating contextual triggers for the following analytics events: " + hashSet);
                // The set is rebuilt from scratch on each call and passed whole to
                // triggerClient.c.a.
                triggerClient.c.a(hashSet);
                return;
        }
    }
}
