// Shared Retrofit client of the account API, built once by AuthRepository.
package com.norsazo.network;

import retrofit2.a0;

public final class RetrofitClient {
    public static a0 retrofit;
    public static ColumbusApi api;
}
