/*
 * A single static subscription container shared across the app; the private constructor keeps the
 * class from being instantiated.
 */
package com.norsazo.views.fragments.myideas;

import io.reactivex.disposables.CompositeDisposable;

/** Subscriptions of idea work that must outlive the sheet or screen that started them. */
public final class MyIdeasHelper {
    public static final CompositeDisposable disposables = new CompositeDisposable();

    private MyIdeasHelper() {
    }
}
