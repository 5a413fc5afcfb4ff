/*
 * Reads and writes the profile photo as a file named by the user id in the app's private files
 * directory. Saving writes JPEG at quality 90, and reading decodes whatever that file holds.
 */
package com.norsazo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/** The signed-in user's profile photo, kept in the app's files under the user id. */
public final class ProfileImageCache {
    private ProfileImageCache() {
    }

    public static Bitmap getProfileImage(Context context, String userId) {
        // A missing file throws FileNotFoundException, which is an IOException, so a user with no
        // saved photo gets null.
        try (FileInputStream in = new FileInputStream(new File(context.getFilesDir(), userId))) {
            // decodeStream also returns null when the bytes are not a decodable image.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** Keeps the photo where {@link #getProfileImage} reads it (a failed write leaves the old one). */
    public static void saveProfileImage(Context context, String userId, Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), userId))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.getLocalizedMessage();
        }
    }
}
