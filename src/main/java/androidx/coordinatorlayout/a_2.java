/*
 * Gives the current time in milliseconds and reads UTC date strings into milliseconds since the
 * epoch, returning 0 for null or unreadable input.
 */
package androidx.coordinatorlayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/** App helper: time stamps of ideas and their assets. */
public final class a_2 {
    private a_2() {
    }

    public static long g() {
        return System.currentTimeMillis();
    }

    /** An ISO-8601 UTC date from the spaces API ("2024-01-31T12:00:00.000Z") in milliseconds; 0 when unreadable. */
    public static long h(String date) {
        if (date == null) return 0;
        // Patterns are tried from most to least detailed, and the first that parses wins. parse
        // needs only a leading match, so text that merely begins with a year-month-day still
        // succeeds on the last pattern.
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return format.parse(date).getTime();
            } catch (ParseException ignored) {
            }
        }
        return 0;
    }
}
