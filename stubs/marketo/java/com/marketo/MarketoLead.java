// Stand-in for the Marketo SDK's lead (not served by Maven Central).
package com.marketo;

public final class MarketoLead {
    private String email;

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
