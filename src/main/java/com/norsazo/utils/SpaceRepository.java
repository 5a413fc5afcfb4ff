/*
 * Owns one CompositeDisposable that collects subscriptions so they can be disposed together; it
 * holds no other state.
 */
package com.norsazo.utils;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holder of the cloud-ideas fetch (SpaceFetchObserver): the subscriptions of its save/create steps.
 * Not complete: the spaces store (e(), i()) and view (f()) the observer also calls are still open; no caller builds one yet.
 */
public final class SpaceRepository implements SpaceManager.SpaceFetchCallback {
    public final CompositeDisposable disposables = new CompositeDisposable();
}
