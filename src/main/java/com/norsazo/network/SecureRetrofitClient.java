// Shared Retrofit client of the account API calls that need a session, built once by AuthRepository.
package com.norsazo.network;

import retrofit2.Retrofit;

public final class SecureRetrofitClient {
    /**
     * Static and separate from RetrofitClient, so session calls use a client of their own; null
     * until assigned.
     */
    public static Retrofit retrofit;
    public static ColumbusSecureApi api;
}
