/*
 * Holds one eagerly created instance whose public subjects screens publish to and subscribe on
 * directly; send is shorthand for publishing on events. Publish subjects keep nothing, so a
 * subscriber sees only items sent after it subscribes.
 */
package com.norsazo.views.fragments.stores.utils;

import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.SingleSubject;

/** App-wide event bus: one subject per kind of event shared between screens. */
public final class RxBus {
    private static final RxBus INSTANCE = new RxBus();

    public final PublishSubject<Object> events = PublishSubject.create();
    public final PublishSubject<String> viewModeSubject = PublishSubject.create();
    public final PublishSubject<Object> colourLaunchSubject = PublishSubject.create();
    public final PublishSubject<Boolean> searchTrigger = PublishSubject.create();
    public final PublishSubject<String> storeEvents = PublishSubject.create();
    public final PublishSubject<Object> storesSubject = PublishSubject.create();
    public final PublishSubject<Object> storesError = PublishSubject.create();
    public final PublishSubject<Object> storeDetailsError = PublishSubject.create();
    public final PublishSubject<Object> subject = PublishSubject.create();
    public final PublishSubject<Object> newIdeaSubject = PublishSubject.create();
    /**
     * Emits only the first item newIdeaSubject publishes after a subscription, then completes.
     */
    public final io.reactivex.Observable ideaNameSingle = newIdeaSubject.take(1);
    public final PublishSubject<Object> cartEvents = PublishSubject.create();
    public final PublishSubject<Object> addCartItem = PublishSubject.create();
    public final PublishSubject<Object> addToCartUid = PublishSubject.create();
    /**
     * Not final, unlike the others; as a SingleSubject it keeps its one value for later
     * subscribers.
     */
    public SingleSubject<Object> createCart = SingleSubject.create();
    /** The next cart published on cartEvents: the one just created, then the one holding the added items (paint calculator). */
    public final Single<Object> cartToken = cartEvents.firstOrError();
    /**
     * The same Single as cartToken: each subscription waits for the next cartEvents item and
     * errors if cartEvents completes first.
     */
    public final Single<Object> removeExistingLIs = cartToken;

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void send(Object event) {
        events.onNext(event);
    }
}
