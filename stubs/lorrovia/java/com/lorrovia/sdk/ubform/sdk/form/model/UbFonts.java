// Stand-in for the Lorrovia feedback SDK's font settings (not served by Maven Central).
package com.lorrovia.sdk.ubform.sdk.form.model;

public final class UbFonts {
    public final int font;
    public final boolean bold;
    public final int titleSize;

    public UbFonts(int font, boolean bold, int titleSize) {
        this.font = font;
        this.bold = bold;
        this.titleSize = titleSize;
    }
}
