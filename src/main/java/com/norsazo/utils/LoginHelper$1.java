// Gson type of the LoginRequestData request body that AuthRepository (first named LoginHelper) serialises.
package com.norsazo.utils;

import com.google.gson.reflect.TypeToken;
import com.norsazo.model.profile.LoginRequestData;

/**
 * Subclassing TypeToken records LoginRequestData as the type argument, which getType() reads back
 * for Gson.
 */
final class LoginHelper$1 extends TypeToken<LoginRequestData> {
}
