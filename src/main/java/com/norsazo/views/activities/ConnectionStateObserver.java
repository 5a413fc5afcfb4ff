/*
 * Receives connection-state values from an RxJava stream and either hands each one to a supplied
 * consumer, or shows a connected or disconnected icon on the HomeFragment that a
 * CallbackDispatcher targets.
 */
package com.norsazo.views.activities;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.views.fragments.HomeFragment;

import app.consent.vendors.CallbackDispatcher;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class ConnectionStateObserver implements Observer {
    public final MainActivity.MainActivityListener host;

    /**
     * Icon mode: onValue stays null, so onNext takes the icon path.
     */
    public ConnectionStateObserver(final CallbackDispatcher callbackDispatcher) {
        this.host = callbackDispatcher;
    }

    public java.util.function.Consumer<Object> onValue;
    /** The subscription, for its owner to dispose when it goes. */
    public Disposable disposable;

    /**
     * Forwarding mode: host is null, so onNext must return before it reaches the cast of host.
     */
    public ConnectionStateObserver(java.util.function.Consumer<Object> onValue) {
        this.host = null;
        this.onValue = onValue;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public final void onNext(Object connectionAvailable) {
        if (onValue != null) { onValue.accept(connectionAvailable); return; }
        // The dispatcher's target must be a HomeFragment, or this cast throws.
        final HomeFragment homeFragment = (HomeFragment) ((CallbackDispatcher) this.host).getTarget();
        // Each value must be a Boolean here; true picks the connected drawable.
        if ((Boolean) connectionAvailable) {
            homeFragment.binding.connectionIcon.setImageDrawable(homeFragment.binding.getRoot().getContext().getDrawable(R.drawable.ic_nix_connected));
        } else {
            homeFragment.binding.connectionIcon.setImageDrawable(homeFragment.binding.getRoot().getContext().getDrawable(R.drawable.ic_nix_disconnected));
        }
    }

    @Override
    public final void onError(Throwable e) {

    }

    @Override
    public final void onComplete() {

    }
}
