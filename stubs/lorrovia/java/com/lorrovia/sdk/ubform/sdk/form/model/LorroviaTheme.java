// Stand-in for the Lorrovia feedback SDK's form theme (not served by Maven Central).
package com.lorrovia.sdk.ubform.sdk.form.model;

public final class LorroviaTheme {
    public final UbFonts fonts;
    public final UbImages images;

    public LorroviaTheme(UbFonts fonts, UbImages images) {
        this.fonts = fonts;
        this.images = images;
    }
}
