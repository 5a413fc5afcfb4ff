// Gson type of the ForgotPasswordModel request body that AuthRepository (first named LoginHelper) serialises.
package com.norsazo.utils;

import com.google.gson.reflect.TypeToken;
import com.norsazo.model.profile.ForgotPasswordModel;

/**
 * Subclassing TypeToken records ForgotPasswordModel as the type argument, which getType() reads
 * back for Gson.
 */
final class LoginHelper$4 extends TypeToken<ForgotPasswordModel> {
}
