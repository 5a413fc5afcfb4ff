/*
 * Checks the newsletter sign-up form held in a NewsLetterBottomSheet and, when every check passes,
 * posts the subscription and hands the result to NewsletterSubscribeObserver. The Retrofit client
 * and service live in static fields of NewsletterApiClient, so the first view model built creates
 * them and later ones reuse them. Validation writes errors straight into the sheet's binding, and
 * each pending request is held in a CompositeDisposable until onCleared.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.model.NewsLetterData;
import com.norsazo.model.NewsLetterMarketingPreferencesData;
import com.norsazo.network.NewsletterApiClient;
import com.norsazo.network.NewsletterService;
import com.norsazo.utils.AppUtils;
import com.norsazo.views.fragments.newsLetter.NewsLetterBottomSheet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import app.ui.clicks.BundleBuilder;

public final class NewsletterViewModel extends AndroidViewModel {

    public interface NewsletterCallback {

    }

    public NewsletterService newsletterApi;
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public NewsletterViewModel(@NonNull Application application) {
        super(application);
        // Lazily builds the shared newsletter client and service.
        if (NewsletterApiClient.service == null) {
            if (NewsletterApiClient.retrofit == null) {
                new okhttp3.logging.HttpLoggingInterceptor().setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
                okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.SECONDS;
                clientBuilder.connectTimeout(60, unit);
                // Connect, read and write timeouts are all 60 seconds.
                clientBuilder.readTimeout(60, unit);
                clientBuilder.writeTimeout(60, unit);
                okhttp3.OkHttpClient client = new okhttp3.OkHttpClient(clientBuilder);
                retrofit2.Retrofit.Builder retrofitBuilder = new retrofit2.Retrofit.Builder();
                retrofit2.converter.gson.GsonConverterFactory converterFactory = retrofit2.converter.gson.GsonConverterFactory.create();
                retrofitBuilder.addConverterFactory(converterFactory);
                // Gson handles the bodies and the RxJava2 adapter lets the service return Singles.
                retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                retrofitBuilder.client(client);
                retrofitBuilder.baseUrl(com.norsazo.network.BackendUrl.of("https://api.service.example/api/"));
                NewsletterApiClient.retrofit = retrofitBuilder.build();
            }
            NewsletterApiClient.service = NewsletterApiClient.retrofit.create(NewsletterService.class);
        }
        newsletterApi = NewsletterApiClient.service;
    }

    public final void subscribe(String email, boolean isApplicationOpted, boolean isMarketingOpted, NewsLetterBottomSheet.BottomSheetViewModelCallback callback) {
        // Another name for subscribeNewsletter with the same arguments.
        subscribeNewsletter(email, isApplicationOpted, isMarketingOpted, callback);
    }

    public final void subscribeNewsletter(String email, boolean isApplicationOpted, boolean isMarketingOpted, NewsLetterBottomSheet.BottomSheetViewModelCallback callback) {
        // All checks run one after another instead of returning at the first failure, so every
        // problem is shown together. For example, an unchecked terms box plus an empty email shows
        // both the terms error and the required-email message, and no request is sent.
        boolean isValid = true;
        if (!isApplicationOpted) {
            callback.sheet.binding.mobileLogin.setVisibility(View.GONE);
            callback.sheet.binding.toa.setVisibility(View.VISIBLE);
            isValid = false;
        }
        if (!isMarketingOpted) {
            callback.sheet.binding.mobileLogin.setVisibility(View.GONE);
            callback.sheet.binding.marketing.setVisibility(View.VISIBLE);
            isValid = false;
        }
        if (TextUtils.isEmpty(email)) {
            callback.sheet.binding.mobileLogin.setVisibility(View.GONE);
            callback.sheet.binding.errorMessage.setText(com.google.android.play.core.appupdate.d_2.s(callback.sheet.getContext(), "newsletter_required_msg"));
            callback.sheet.binding.errorMessage.setVisibility(View.VISIBLE);
            isValid = false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            callback.sheet.binding.mobileLogin.setVisibility(View.GONE);
            callback.sheet.binding.errorMessage.setText(com.google.android.play.core.appupdate.d_2.s(callback.sheet.getContext(), "newsletter_Invalid_email"));
            callback.sheet.binding.errorMessage.setVisibility(View.VISIBLE);
            isValid = false;
        }
        if (isValid) {
            Bundle bundle = BundleBuilder.create("newsletter_from", callback.sheet.source);
            AnalyticsTracker.getInstance().logEvent(bundle, "newsletter_subscription_submitted");
            String language = AppUtils.getSupportedLanguage();

            NewsLetterMarketingPreferencesData notificationConfigurationData = new NewsLetterMarketingPreferencesData();

            // Only reached when both opt-in boxes were checked, so both consents are sent as true.
            notificationConfigurationData.setOptIntoMarketing(true);
            notificationConfigurationData.setDataProcessingConsent(true);

            NewsLetterData newsLetterData = new NewsLetterData();
            newsLetterData.email = email;
            newsLetterData.language = language;
            newsLetterData.marketingPreferences = notificationConfigurationData;
            newsLetterData.siteCode = "asgdlx";

            com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
            gsonBuilder.serializeNulls();
            // serializeNulls keeps unset fields in the JSON as explicit nulls, and parsing that
            // text back to a JsonObject carries those nulls into the request body.
            String data = gsonBuilder.create().toJson(newsLetterData, new TypeToken<NewsLetterData>() {
            }.getType());
            com.google.gson.JsonObject jsonObject = new Gson()
                    .fromJson(data, com.google.gson.JsonElement.class).getAsJsonObject();

            io.reactivex.Single request = newsletterApi
                    .subscribe(jsonObject, "flourishapp", "asgdlx", language)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io());
            io.reactivex.Single result = request.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

            NewsletterSubscribeObserver subscriber = new NewsletterSubscribeObserver(callback);
            result.subscribe(subscriber);
            // Adding the observer to disposables lets onCleared cancel a pending request, so its
            // callbacks do not reach a sheet whose view model is gone.
            disposables.add(subscriber);
        }
    }

    @Override
    protected void onCleared() {
        // clear disposes every pending request but leaves the CompositeDisposable usable.
        disposables.clear();
        super.onCleared();
    }
}
