// Stand-in for the Lorrovia feedback SDK's image settings (not served by Maven Central).
package com.lorrovia.sdk.ubform.sdk.form.model;

public final class UbImages {
    public final int logo;

    public UbImages(int logo) {
        this.logo = logo;
    }
}
