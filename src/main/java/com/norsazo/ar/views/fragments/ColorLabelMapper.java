package com.norsazo.ar.views.fragments;

import com.norsazo.entity.colors.Color;
import com.norsazo.utils.AppUtils;

import java.util.function.Function;

/** Maps a colour for the recent colours sheet, or a base name to its JSON file name. */
public final class ColorLabelMapper implements Function {
    // unchanging state
    public final int kind;

    public ColorLabelMapper(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        // Kind 0 expects a Color; any other kind expects a String base name.
        switch (this.kind) {
            case  0: {
                Color color = (Color)(value);
                return RecentColoursBottomSheetFragment.identityColor(color);
            }

            default: {
                String baseName = (String)(value);
                int fileVersion = AppUtils.DEFAULT_VALUE;
                StringBuilder builder = new StringBuilder();

                // Example: base "colors" with language "en" gives "colors.asgdlx-en.json"; the
                // language is read at call time.
                builder.append(baseName)
                   .append(".asgdlx-")
                   .append(AppUtils.getSupportedLanguage())
                   .append(".json");

                return builder.toString();
            }
        }
    }
}
