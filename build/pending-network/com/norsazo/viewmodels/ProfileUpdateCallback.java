// Result of AuthRepository.updateProfile (the profile screen's save).
package com.norsazo.viewmodels;

import com.norsazo.model.profile.ProfileRegistrationData;

public interface ProfileUpdateCallback {
    void onSuccess(ProfileRegistrationData profile);

    void onError(Throwable error);
}
