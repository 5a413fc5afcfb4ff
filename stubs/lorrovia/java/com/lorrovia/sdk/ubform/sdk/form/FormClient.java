// Stand-in for the Lorrovia feedback SDK's loaded form (not served by Maven Central).
package com.lorrovia.sdk.ubform.sdk.form;

import androidx.fragment.app.Fragment;

public final class FormClient {
    private final Fragment fragment;

    public FormClient(Fragment fragment) {
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
