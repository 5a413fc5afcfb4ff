/*
 * Loads the tester products from the market source. Observable.fromCallable defers the read until
 * subscription, runs it again for each subscriber, and emits the whole list as one item.
 */
package com.norsazo.persistance.repository;

import android.content.Context;

import com.norsazo.entity.testers.Testers;

import java.util.List;

import io.reactivex.Observable;

/** Products offered as testers. */
public final class TestersRepository extends BaseRepository {

    private TestersRepository(Context context) {
        super(context);
    }

    public static TestersRepository getInstance(Context context) {
        return get(context, TestersRepository.class, TestersRepository::new);
    }

    public Observable<List<Testers>> getAllTesters() {
        return Observable.fromCallable(market::getAllTesters);
    }
}
