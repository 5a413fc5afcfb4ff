// Stand-in for the Lorrovia feedback SDK's closing data (not served by Maven Central).
package com.lorrovia.sdk.ubform;

public final class ClosingFormData {
    public enum FormType { PASSIVE_FEEDBACK, CAMPAIGN }

    private final FormType formType;
    private final String formId;
    private final boolean sent;

    public ClosingFormData(FormType formType, String formId, boolean sent) {
        this.formType = formType;
        this.formId = formId;
        this.sent = sent;
    }

    public FormType getFormType() { return formType; }
    public String getFormId() { return formId; }
    public boolean isSent() { return sent; }
}
