/*
 * Static helpers shared across screens: picking a supported language, hiding the soft keyboard,
 * null-or-empty checks, building a bold, underlined, coloured link inside a text, subscribing to a
 * video guide, opening web links with an analytics event and fixed tracking parameters, and
 * showing a custom toast. The methods keep no state. openLinkWithTracking builds on openUrl, and
 * the span made by makeLinkSpannable calls openUrl when tapped.
 */
package com.norsazo.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.viewmodels.fragmentviewmodel.VideoGuideViewModel;

import io.reactivex.disposables.Disposable;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class AppUtils {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Returns the device language only when it appears in the comma-separated list, and the list's
     * first entry otherwise. The list holds just "en", so the result is "en" for any locale; the
     * match ignores case.
     */
    public static String getSupportedLanguage() {
        String language = Locale.getDefault().getLanguage();
        String[] split = "en".split(",");
        String str = split[0];
        for (String str2 : split) {
            if (language.equalsIgnoreCase(str2)) {
                str = str2;
            }
        }
        return str;
    }

    public static void hideKeyboard(View view) {
        // A null view is ignored. "input_method" is the input method service name, and the window
        // token ties the hide request to this view's window.
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    public static boolean isNullOrEmpty(java.util.Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNullOrEmpty(String str) {
        if (str == null || str.isEmpty()) {
            return true;
        }
        return false;
    }

    /** Any other value (a list, a text): null, an empty collection or empty text. */
    public static boolean isNullOrEmpty(Object value) {
        // Java picks an overload at compile time, so this version runs only for arguments whose
        // static type is neither Collection nor String. A List typed as Object still lands here
        // and is checked with isEmpty.
        return value == null || value instanceof Collection && ((Collection<?>) value).isEmpty()
                || value instanceof CharSequence && ((CharSequence) value).length() == 0;
    }

    public static boolean isCollectionEmpty(Collection<?> collection) {
        if (collection == null || collection.isEmpty()) {
            return true;
        }
        return false;
    }

    public static SpannableString makeLinkSpannable(FragmentActivity activity, String str, String str2, String str3) {
        SpannableString spannableString = new SpannableString(str);
        // The phrase str2 must occur in str, because indexOf returns -1 otherwise and setSpan
        // rejects a negative start. Only the first occurrence is styled. Example: for str "Read
        // the terms" and str2 "terms", the range is 9 to 14.
        Integer valueOf = Integer.valueOf(str.indexOf(str2));
        Integer valueOf2 = Integer.valueOf(valueOf.intValue() + str2.length());
        StyleSpan styleSpan = new StyleSpan(1);
        // Four spans cover the same range: the click handler, bold style (1), underline and the
        // brand colour. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is
        // not styled.
        spannableString.setSpan(new LinkClickableSpan(activity, str3), valueOf.intValue(), valueOf2.intValue(), 33);
        spannableString.setSpan(styleSpan, valueOf.intValue(), valueOf2.intValue(), 33);
        spannableString.setSpan(new UnderlineSpan(), valueOf.intValue(), valueOf2.intValue(), 33);
        spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.akzo_dark_blue)), valueOf.intValue(), valueOf2.intValue(), 33);
        return spannableString;
    }

    public static Disposable subscribeVideoGuide(VideoGuideViewModel videoGuideViewModel, FragmentManager fragmentManager, String str, FragmentActivity activity, SharedPreferenceManager sharedPreferenceManager, boolean flag, String str2) {
        return videoGuideViewModel.getVideoGuide(str).subscribe(new PreferenceSyncObserver(activity, sharedPreferenceManager, str, flag, fragmentManager, str2));
    }

    public static void openUrl(Context context, String str) {
        // The select_content event is logged with the link as item id before the launch, so it is
        // recorded even when no app opens the link. Any exception from parsing, logging or
        // launching is dropped, and nothing is shown.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("item_id", str);
            bundle.putString("content_type", "Outbound");
            AnalyticsTracker.getInstance().logEvent(bundle, "select_content");
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, which lets a context that is not an activity
            // start the viewer.
            intent.setFlags(268435456);
            context.startActivity(intent);
        } catch (Exception unused) {
        }
    }

    public static void openLinkWithTracking(Context context, String str) {
        // Three fixed utm parameters are appended after any query the link already has, in the
        // insertion order LinkedHashMap keeps. For example, "p?a=1" becomes
        // "p?a=1&utm_source=app_android&utm_medium=asgdlx&utm_environment=live".
        Uri parse = Uri.parse(str);
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("utm_source", "app_android");
        linkedHashMap.put("utm_medium", "asgdlx");
        linkedHashMap.put("utm_environment", "live");
        if (!linkedHashMap.isEmpty()) {
            Uri.Builder buildUpon = parse.buildUpon();
            for (Map.Entry<String, String> entry : linkedHashMap.entrySet()) {
                buildUpon.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            parse = buildUpon.build();
        }
        openUrl(context, parse.toString());
    }

    public static void showCustomToast(Context context, String str, int i) {
        // The layout is inflated with no parent because the view is handed to the toast. Gravity
        // 80 is Gravity.BOTTOM, and i is the toast duration.
        View inflate = LayoutInflater.from(context).inflate(R.layout.custom_toast_layout, null);
        ((TextView) inflate.findViewById(R.id.custom_toast_message)).setText(str);
        Toast toast = new Toast(context);
        toast.setGravity(80, 0, -200);
        toast.setDuration(i);
        toast.setView(inflate);
        toast.show();
    }
}
