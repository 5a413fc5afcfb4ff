// Stand-in for Firebase In-App Messaging's message action (not served by Maven Central).
package com.google.firebase.inappmessaging.model;

public final class Action {
    private final String actionUrl;

    public Action(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public String getActionUrl() {
        return actionUrl;
    }
}
