// Stand-in for Firebase In-App Messaging's message (not served by Maven Central).
package com.google.firebase.inappmessaging.model;

import java.util.Map;

public class InAppMessage {
    private final MessageType messageType;
    private final String campaignName;
    private final Map<String, String> data;

    /**
     * Takes the campaign name directly; Firebase's constructor takes CampaignMetadata instead.
     */
    public InAppMessage(MessageType messageType, String campaignName, Map<String, String> data) {
        this.messageType = messageType;
        this.campaignName = campaignName;
        this.data = data;
    }

    public MessageType getMessageType() { return messageType; }
    public String getCampaignName() { return campaignName; }
    public Map<String, String> getData() { return data; }
}
