package com.norsazo;

import android.app.Application;

import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.utils.CrashHandler;

import io.reactivex.plugins.RxJavaPlugins;

public class MainApplication extends Application {

    public static MainApplication instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        new SharedPreferenceManager(this, "norsazo_configurations", 0);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(Thread.getDefaultUncaughtExceptionHandler()));
        RxJavaPlugins.setErrorHandler(new MultiCallback(0));
    }
}
