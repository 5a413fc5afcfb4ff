// Shared Retrofit client of the account API calls that need a session, built once by AuthRepository.
package com.norsazo.network;

import retrofit2.a0;

public final class SecureRetrofitClient {
    public static a0 retrofit;
    public static ColumbusSecureApi api;
}
