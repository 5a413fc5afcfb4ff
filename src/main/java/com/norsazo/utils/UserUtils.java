/*
 * Tests whether a user id occurs among saved users, comparing with equals.
 */
package com.norsazo.utils;

import com.norsazo.entity.myidea.User;

import java.util.List;

/** The users saved on the device (at most three). */
public final class UserUtils {
    private UserUtils() {
    }

    public static boolean containsUser(String userId, List<User> users) {
        for (User user : users) {
            // Users without an id are skipped, so a null userId never matches.
            if (user.getUserId() != null && user.getUserId().equals(userId)) return true;
        }
        return false;
    }
}
