// Stand-in for the payment provider's drop-in (not served by Maven Central): the shopper's payment for a placed order
// goes to the shop's payments endpoint, whose answer (unpaid unless a test seeds another) comes back to the fragment
// as the drop-in's result: extra "payment_result" holding the answer's JSON (resultCode, merchantReference).
package com.adyen.checkout.dropin;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class DropIn {
    public static final String RESULT_KEY = "payment_result";
    public static final int DROP_IN_REQUEST_CODE = 529;

    /**
     * No payment screen opens here: the order number and token go straight to paymentsUrl, and
     * even a failure comes back as RESULT_OK with "Error", unlike the real drop-in, where the
     * shopper chooses and pays.
     */
    public static void startPayment(Fragment fragment, String paymentsUrl, String orderNumber, String orderToken) {
        Single.fromCallable(() -> pay(paymentsUrl, "{\"number\":\"" + orderNumber + "\",\"token\":\"" + orderToken + "\"}"))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (fragment.isAdded()) fragment.onActivityResult(DROP_IN_REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra(RESULT_KEY, result));
                }, e -> {
                    if (fragment.isAdded()) fragment.onActivityResult(DROP_IN_REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra(RESULT_KEY, "Error"));
                });
    }

    static String pay(String url, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/json");
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) { o.write(body.getBytes(StandardCharsets.UTF_8)); }
        if (c.getResponseCode() >= 400) return "Error";
        return new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }
}
