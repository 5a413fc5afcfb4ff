// Shared Retrofit client of the newsletter API, built once by NewsletterViewModel.
package com.norsazo.network;

import retrofit2.Retrofit;

public final class NewsletterApiClient {
    /**
     * Static, so there is one client and one service per process; both stay null until assigned.
     */
    public static Retrofit retrofit;
    public static NewsletterService service;
}
