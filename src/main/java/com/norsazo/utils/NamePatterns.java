/*
 * Checks names, emails and passwords typed into account forms; both check methods return false for
 * null.
 */
package com.norsazo.utils;

import android.util.Patterns;

import java.util.regex.Pattern;

/** Checks of the account forms' fields. */
public final class NamePatterns {
    /** Letters of any script, spaces, apostrophes, dots and hyphens. */
    public static final Pattern NAME_PATTERN = Pattern.compile("^[\\p{L} .'-]+$");

    private NamePatterns() {
    }

    public static boolean isValidEmail(CharSequence email) {
        // Uses Android's built-in email pattern and requires the whole text to match, not just a
        // part of it.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** At least eight characters. */
    public static boolean isValidPassword(CharSequence password) {
        return password != null && password.length() >= 8;
    }
}
