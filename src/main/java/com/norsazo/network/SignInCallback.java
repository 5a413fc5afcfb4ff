// Sign-in prompt callback of the colour finder's "add to idea": once signed in (and online), the
// scanned colours are saved to an idea.
package com.norsazo.network;

import com.norsazo.utils.AuthRepository;
import com.norsazo.views.fragments.colourscannerplus.ColourScannerPlusFragment2;

/**
 * Holds what the sign-in prompt needs to resume the save: the fragment, and the header handed on
 * to the connectivity check.
 */
public final class SignInCallback implements AuthRepository.SignInCallback {
    public final ColourScannerPlusFragment2 fragment;
    public final String loginHeader;
    public final String loginDesc;

    public SignInCallback(ColourScannerPlusFragment2 fragment, String loginHeader, String loginDesc) {
        this.fragment = fragment;
        this.loginHeader = loginHeader;
        this.loginDesc = loginDesc;
    }

    @Override
    public void onSuccess(String email, String password) {
        // saveAllColors runs only when handleConnectivity returns true; on false, this callback
        // saves nothing.
        if (AuthRepository.getInstance(fragment.requireContext()).handleConnectivity(fragment.requireActivity(), loginHeader)) {
            fragment.saveAllColors();
        }
    }
}
