// Request/response model of the app's back-end API (written from the app's callers).
package com.norsazo.model;

public class NewsLetterMarketingPreferencesData {
    public boolean optIntoMarketing;
    /**
     * Both flags default to false, as Java booleans do, until their setters run.
     */
    public void setOptIntoMarketing(boolean v) { optIntoMarketing = v; }
    public boolean dataProcessingConsent;
    public void setDataProcessingConsent(boolean v) { dataProcessingConsent = v; }
}
