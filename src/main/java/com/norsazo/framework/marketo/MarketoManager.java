/*
 * A single shared instance sets up the Marketo SDK with the account id and secret key kept in the
 * app's preferences, then registers the given e-mail as the lead. Without an account id it returns
 * before touching the SDK, and a null e-mail skips the lead step.
 */
package com.norsazo.framework.marketo;

import com.adyen.checkout.bcmc.d_2;
import android.content.Context;

import com.marketo.Marketo;
import com.marketo.MarketoLead;
import com.norsazo.utils.SwitchUtils;

/** Sets up Marketo with the market's account and associates the signed-in user's e-mail as the lead. */
public final class MarketoManager {
    private static final MarketoManager INSTANCE = new MarketoManager();

    public static MarketoManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String email) {
        SwitchUtils config = new SwitchUtils(context);
        String accountId = config.preferences.getString("marketoMunchkinAccountId", null);
        if (accountId == null) return;
        Marketo marketo = Marketo.getInstance(context);
        marketo.initializeSDK(accountId, config.preferences.getString("marketoSecretKey", null), "norsazo");
        if (email != null) {
            MarketoLead lead = new MarketoLead();
            lead.setEmail(email);
            marketo.associateLead(lead);
            d_2.a_5 = marketo;
            d_2.b = lead;
        }
    }
}
