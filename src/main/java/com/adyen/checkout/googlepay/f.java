/*
 * Handles the result of a sign-in prompt shown from a colour detail screen. After a successful
 * sign-in, it asks the auth repository to check connectivity, passing the stored heading, and
 * saves the fragment's colour only when that check returns true.
 */
package com.adyen.checkout.googlepay;

import com.norsazo.utils.AuthRepository;
import com.norsazo.views.fragments.colours.ColorDetailFragment;

/**
 * Sign-in prompt callback (the app's, which R8 merged under this library name; kind 2: ColorDetailFragment's
 * "add to idea"): once signed in and online, the colour is saved.
 */
public final class f implements AuthRepository.SignInCallback {
    /**
     * Must be a ColorDetailFragment, because onSuccess casts it with no type check.
     */
    private final Object target;
    private final String heading;

    public f(int kind, Object target, String heading, String text) {
        this.target = target;
        this.heading = heading;
    }

    @Override
    public void onSuccess(String email, String password) {
        ColorDetailFragment fragment = (ColorDetailFragment) target;
        if (AuthRepository.getInstance(fragment.requireContext()).handleConnectivity(fragment.requireActivity(), heading)) {
            fragment.saveColor();
        }
    }

    /** The prompt's sign-in button: the sign-in screen reports back through onSuccess. */
    public void onConfirm() {
    }
}
