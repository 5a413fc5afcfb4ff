// Shared Retrofit client of the newsletter API, built once by NewsletterViewModel.
package com.norsazo.network;

import retrofit2.a0;

public final class NewsletterApiClient {
    public static a0 retrofit;
    public static NewsletterService service;
}
