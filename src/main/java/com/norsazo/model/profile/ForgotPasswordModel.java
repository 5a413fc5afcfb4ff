// Request/response model of the app's back-end API (written from the app's callers).
package com.norsazo.model.profile;

public class ForgotPasswordModel {
    public String email;
    public void setEmail(String v) { email = v; }
    public String language;
    public void setLanguage(String v) { language = v; }
    public String siteCode;
    public void setSiteCode(String v) { siteCode = v; }
    public String resetPasswordUrl;
    public void setResetPasswordUrl(String v) { resetPasswordUrl = v; }
}
