// Guest choice of the sign-in prompt opened from the colour finder's "add to idea": saves the
// scanned colours without an account once the device is online.
package com.norsazo.network;

import com.norsazo.utils.AuthRepository;
import com.norsazo.utils.NetworkUtils;
import com.norsazo.views.fragments.colourscannerplus.ColourScannerPlusFragment2;

public final class SignInCallback implements NetworkUtils.DialogCallback {
    public final ColourScannerPlusFragment2 fragment;
    public final String loginHeader;
    public final String loginDesc;

    public SignInCallback(ColourScannerPlusFragment2 fragment, String loginHeader, String loginDesc) {
        this.fragment = fragment;
        this.loginHeader = loginHeader;
        this.loginDesc = loginDesc;
    }

    @Override
    public void onDismiss() {
        if (AuthRepository.getInstance(fragment.requireContext()).handleConnectivity(fragment.requireActivity(), loginHeader)) {
            fragment.saveAllColors();
        }
    }
}
