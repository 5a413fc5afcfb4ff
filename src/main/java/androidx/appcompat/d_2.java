/*
 * Logs category, action and label analytics events, and converts numbers between the device
 * locale's form and plain dot-decimal digits. a strips a string to digits, d parses that to a
 * double, r rounds to two decimals, and c shows such digits in the locale again.
 */
package androidx.appcompat;

import android.content.Context;
import android.os.Bundle;

import com.norsazo.analytics.AnalyticsTracker;

import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/** App helper: category/action/label analytics events and the paint calculator's number parsing and formatting. */
public final class d_2 {
    private d_2() {
    }

    public static void n(String category, String action, String label) {
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        bundle.putString("action", action);
        bundle.putString("label", label);
        // For example, "Paint Calculator!" becomes "paint_calculator_", and names longer than 40
        // characters are cut to 40.
        String name = category.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "_");
        AnalyticsTracker.logEvent(bundle, name.length() > 40 ? name.substring(0, 40) : name);
    }

    private static Locale locale(Context context) {
        return context == null ? Locale.getDefault() : context.getResources().getConfiguration().locale;
    }

    /** A number typed or shown in the device locale ("1.234,5") as plain digits ("1234.5"). */
    public static String a(Context context, String value) {
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(locale(context));
        StringBuilder digits = new StringBuilder();
        for (char ch : value.trim().toCharArray()) {
            // Grouping marks and every other character are dropped, so in a comma-decimal locale
            // "1.234,5" becomes "1234.5". Two decimal separators leave two dots, which d then
            // reads as 0.
            if (Character.isDigit(ch) || ch == '-') digits.append(ch);
            else if (ch == symbols.getDecimalSeparator()) digits.append('.');
        }
        return digits.toString();
    }

    public static double d(Context context, String value) {
        try {
            return Double.parseDouble(a(context, value));
        } catch (NumberFormatException | NullPointerException e) {
            // A null value throws inside a and is caught here. An empty result, or text that
            // Double cannot parse, also gives 0.
            return 0;
        }
    }

    /** A number rounded to two decimals as plain digits ("1234.50"). */
    public static String r(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    /** Plain digits from r() shown in the device locale. */
    public static String c(Context context, String value) {
        NumberFormat format = NumberFormat.getInstance(locale(context));
        format.setMaximumFractionDigits(2);
        // The input must use '.' as in r's output. In a comma-decimal locale "1234.50" shows as
        // "1.234,5", because the trailing zero is dropped.
        return format.format(Double.parseDouble(value));
    }
}
