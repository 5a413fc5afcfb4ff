package com.norsazo;

import android.app.Application;

import com.norsazo.utils.AppConfigHolder;
import com.norsazo.utils.CrashHandler;

import io.reactivex.plugins.RxJavaPlugins;

public class MainApplication extends Application {

    public static MainApplication instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        AppConfigHolder.initialize(this);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(Thread.getDefaultUncaughtExceptionHandler()));
        RxJavaPlugins.setErrorHandler(new MultiCallback(0));
    }
}
