// Request/response model of the app's back-end API (written from the app's callers).
package com.norsazo.model;

public class NewsLetterData {
    public String email;
    public String language;
    public String siteCode;
    /**
     * Nested object carrying the marketing opt-in and data-processing consent flags.
     */
    public NewsLetterMarketingPreferencesData marketingPreferences;
}
