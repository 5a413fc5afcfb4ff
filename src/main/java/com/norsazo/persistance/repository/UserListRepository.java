/*
 * Reads, adds and removes the device's stored users through myIdeaDao, each wrapped so the
 * database call waits for a subscriber. The accessor is named getUserListRepository, but it goes
 * through the same BaseRepository.get lookup as the other repositories.
 */
package com.norsazo.persistance.repository;

import android.content.Context;

import com.norsazo.entity.myidea.User;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Maybe;

/** The users that signed in on this device, newest first. */
public final class UserListRepository extends BaseRepository {

    private UserListRepository(Context context) {
        super(context);
    }

    public static UserListRepository getUserListRepository(Context context) {
        return get(context, UserListRepository.class, UserListRepository::new);
    }

    public Maybe<List<User>> getAllUsers() {
        // If getUsers returns null, the Maybe completes empty instead of emitting.
        return Maybe.fromCallable(myIdeaDao::getUsers);
    }

    public Completable insertUser(User user) {
        return Completable.fromAction(() -> myIdeaDao.insertUser(user));
    }

    public Completable deleteUser(User user) {
        // Only userId is passed on. A null user makes the action fail with an error when it runs,
        // not when it is built.
        return Completable.fromAction(() -> myIdeaDao.deleteUser(user.userId));
    }
}
