// Stand-in for the Marketo SDK's lead (not served by Maven Central).
package com.marketo;

public final class MarketoLead {
    private String email;
    private final java.util.Map<String, String> customFields = new java.util.HashMap<>();

    public void setCustomField(String field, String value) {
        customFields.put(field, value);
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
