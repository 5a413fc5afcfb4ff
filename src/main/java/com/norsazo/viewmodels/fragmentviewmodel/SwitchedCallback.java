/*
 * Handles the confirm button of a dialog. onConfirm reads only the fragment and goOnlineMessage:
 * it asks the fragment's account manager whether the device is online, and only then adds the
 * colours to ideas.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import com.norsazo.utils.NetworkUtils;
import com.norsazo.views.fragments.colourscannerplus.ColourScannerPlusFragment;

/**
 * Kind 2: after the sign-in prompt of the colour finder's "add to idea", the found colours are
 * added to an idea when the device is online (else the go-online message is shown).
 */
public final class SwitchedCallback implements NetworkUtils.DialogCallback {
    public final int kind;
    public final ColourScannerPlusFragment fragment;
    public final String goOnlineMessage;
    public final String consentMessage;

    public SwitchedCallback(int kind, ColourScannerPlusFragment fragment, String goOnlineMessage, String consentMessage) {
        this.kind = kind;
        this.fragment = fragment;
        this.goOnlineMessage = goOnlineMessage;
        this.consentMessage = consentMessage;
    }

    @Override
    public void onConfirm() {
        // requireActivity throws when the fragment is no longer attached, so this confirmation
        // must arrive while the fragment is still attached.
        if (fragment.accountManager.isOnline(fragment.requireActivity(), goOnlineMessage)) {
            fragment.addColoursToIdeas();
        }
    }
}
