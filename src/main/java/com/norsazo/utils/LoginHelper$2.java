// Gson type of the ProfileRegistrationData request body that AuthRepository (first named LoginHelper) serialises.
package com.norsazo.utils;

import com.google.gson.reflect.TypeToken;
import com.norsazo.model.profile.ProfileRegistrationData;

/**
 * Subclassing TypeToken records ProfileRegistrationData as the type argument, which getType()
 * reads back for Gson.
 */
final class LoginHelper$2 extends TypeToken<ProfileRegistrationData> {
}
