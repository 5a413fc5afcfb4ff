// Stand-in for the Places SDK prediction (not served by Maven Central).
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

public final class AutocompletePrediction {
    private final String placeId, primary, secondary;

    public AutocompletePrediction(String placeId, String primary, String secondary) {
        this.placeId = placeId;
        this.primary = primary;
        this.secondary = secondary;
    }

    public String getPlaceId() { return placeId; }
    public SpannableString getPrimaryText(CharacterStyle style) { return styled(primary, style); }
    public SpannableString getSecondaryText(CharacterStyle style) { return styled(secondary, style); }
    public SpannableString getFullText(CharacterStyle style) { return styled(primary + ", " + secondary, style); }

    private static SpannableString styled(String text, CharacterStyle style) {
        SpannableString s = new SpannableString(text);
        // Styles the whole text; the Places SDK applies the style only to the parts matching the
        // query.
        if (style != null) s.setSpan(style, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }
}
