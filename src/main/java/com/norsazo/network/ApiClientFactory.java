// Builds the shop API client for a base URL (the solidusBaseUrl setting).
package com.norsazo.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClientFactory {
    /**
     * Each call builds a new OkHttpClient with 60-second connect, read and write timeouts and a
     * new Retrofit instance. The base URL first passes through BackendUrl.of, Gson maps the
     * bodies, and the RxJava2 adapter lets the methods return Single or Completable. Retrofit
     * rejects a base URL whose path does not end in "/".
     */
    public static CartApiService create(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build();
        return new Retrofit.Builder().baseUrl(BackendUrl.of(baseUrl)).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(CartApiService.class);
    }
}
