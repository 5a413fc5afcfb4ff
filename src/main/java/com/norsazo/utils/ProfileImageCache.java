package com.norsazo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/** The signed-in user's profile photo, kept in the app's files under the user id. */
public final class ProfileImageCache {
    private ProfileImageCache() {
    }

    public static Bitmap getProfileImage(Context context, String userId) {
        File file = new File(context.getFilesDir(), userId);
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }
}
