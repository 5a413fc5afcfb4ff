package com.norsazo;

import android.app.Application;

import com.google.android.libraries.places.api.Places;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.utils.AppConfigHolder;
import com.norsazo.utils.CrashHandler;

import io.reactivex.plugins.RxJavaPlugins;

public class MainApplication extends Application {

    public static MainApplication instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        // The Facebook SDK's library provider starts it before the app on a device; the host starts no providers
        com.facebook.FacebookSdk.sdkInitialize(this);
        AppConfigHolder.initialize(this);
        Places.initialize(this, getString(R.string.places_api_key));
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(Thread.getDefaultUncaughtExceptionHandler()));
        RxJavaPlugins.setErrorHandler(new MultiCallback(0));
    }
}
