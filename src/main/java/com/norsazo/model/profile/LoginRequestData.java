// Request/response model of the app's back-end API (written from the app's callers).
package com.norsazo.model.profile;

/**
 * Plain public fields with no accessors; set them directly, and any left unset stay null.
 */
public class LoginRequestData {
    public String email;
    public String password;
    public String siteCode;
    public String type;
}
