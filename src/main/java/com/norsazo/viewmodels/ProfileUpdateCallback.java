/*
 * Callback with one success path and one error path for a profile update.
 */
package com.norsazo.viewmodels;

import com.norsazo.model.profile.ProfileRegistrationData;

/** Result of a profile update. */
public interface ProfileUpdateCallback {
    void onSuccess(ProfileRegistrationData profile);

    void onError(Throwable error);
}
