// Shared Retrofit client of the spaces (ideas) API, built once by DataFactory.
package com.norsazo.network;

import retrofit2.Retrofit;

public final class ApiClient {
    /**
     * Mutable static fields that are null until assigned; every reader shares the same instances.
     */
    public static Retrofit retrofit;
    public static ApiService service;
}
