/*
 * A dialog callback that, for caseId 0, casts its untyped target to ArFragment and its two
 * payloads to Strings, then passes them to the fragment's confirm handler.
 */
package com.norsazo.ar.views.fragments;

import com.norsazo.utils.NetworkUtils;
import com.norsazo.views.fragments.colours.ColourOfTheYearFragment;

public final class MultiActionCallback implements NetworkUtils.DialogCallback {
    public final int caseId;
    public final Object target;
    public final Object first;
    public final Object second;

    public MultiActionCallback(int i, Object obj, Object obj2, Object obj3) {
        this.caseId = i;
        this.target = obj;
        this.first = obj2;
        this.second = obj3;
    }

    @Override
    public final void onConfirm() {
        // There is no default branch, so for any caseId other than 0 confirming does nothing.
        switch (this.caseId) {
            case 0:
                ArFragment.onDialogConfirmed((ArFragment) this.target, (String) this.first, (String) this.second);
                return;
        }
    }
}
