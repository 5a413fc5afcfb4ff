// Shared Retrofit client of the account API, built once by AuthRepository.
package com.norsazo.network;

import retrofit2.Retrofit;

public final class RetrofitClient {
    /**
     * Static fields: one client and one API per process, null until assigned.
     */
    public static Retrofit retrofit;
    public static ColumbusApi api;
}
