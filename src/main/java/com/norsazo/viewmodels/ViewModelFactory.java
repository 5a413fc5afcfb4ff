package com.norsazo.viewmodels;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

/** Builds the app's view models, which take the Application, from any context of the app. */
public final class ViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
    public ViewModelFactory(Context context) {
        super((Application) context.getApplicationContext());
    }
}
