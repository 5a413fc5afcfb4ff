package com.norsazo.ar.views.fragments;

import com.norsazo.entity.colors.Color;
import com.norsazo.utils.StringUtils;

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
                int fileVersion = StringUtils.fileVersion;
                StringBuilder builder = new StringBuilder();

                // Example: base "colors" with file version 3 gives "colors.asgdlx-3.json"; the
                // version is read through the getter at call time.
                builder.append(baseName)
                   .append(".asgdlx-")
                   .append(StringUtils.getFileVersion())
                   .append(".json");

                return builder.toString();
            }
        }
    }
}
