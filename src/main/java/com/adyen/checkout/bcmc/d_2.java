/*
 * Static holders for a client and one lead. e writes a custom field onto the held lead b, and f
 * sets an e-mail on whatever lead it is given.
 */
package com.adyen.checkout.bcmc;

import com.marketo.Marketo;
import com.marketo.MarketoLead;

/**
 * The app's CRM link, which R8 merged under this library name: the Marketo client and the signed-in user's lead
 * (set by MarketoManager), with the last-purchase fields written onto the lead.
 */
public final class d_2 {
    public static Marketo a_5;
    public static MarketoLead b;

    public static void e(String field, String value) {
        // b must be assigned before e is called, or this throws NullPointerException.
        b.setCustomField(field, value);
    }

    /** Puts the signed-in user's e-mail on the lead. */
    public static void f(MarketoLead lead, Object authRepository, String email) {
        lead.setEmail(email);
    }
}
