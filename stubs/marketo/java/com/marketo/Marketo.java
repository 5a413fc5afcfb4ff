// Stand-in for the Marketo SDK (not served by Maven Central): no marketing server; the set-up and
// the associated lead are kept on the device.
package com.marketo;

import android.content.Context;
import android.content.SharedPreferences;

public final class Marketo {
    private static Marketo instance;
    private final SharedPreferences prefs;

    private Marketo(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("marketo_stand_in", Context.MODE_PRIVATE);
    }

    public static synchronized Marketo getInstance(Context context) {
        if (instance == null) instance = new Marketo(context);
        return instance;
    }

    public void initializeSDK(String munchkinAccountId, String secretKey, String folderName) {
        prefs.edit().putString("munchkin", munchkinAccountId).apply();
    }

    public boolean isInitialized() {
        return prefs.contains("munchkin");
    }

    /** Ignored until initialised, as the service would. */
    public void associateLead(MarketoLead lead) {
        if (isInitialized() && lead != null && lead.getEmail() != null) prefs.edit().putString("lead", lead.getEmail()).apply();
    }
}
