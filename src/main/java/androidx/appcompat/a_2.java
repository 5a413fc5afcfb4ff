/*
 * Shares a colour, product or visualisation as a text deep link through the system share chooser.
 * g builds the link from type and id, i shares the fixed visualize link, and a reports whether
 * deep links are switched on.
 */
package androidx.appcompat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** App helper: shares a colour (type 0), product (1) or visualisation (2) as an app deep link. */
public final class a_2 {
    private a_2() {
    }

    /** Whether a colour (0), product (1) or visualisation (2) can be shared: shares are app deep links. */
    public static boolean a(android.content.Context context, int type) {
        return new com.norsazo.utils.SwitchUtils(context).isDeeplinkEnabled();
    }

    public static void g(Activity activity, String id, String label, int type) {
        // Type 1 gives the product path and type 2 the visualize path. Any other value, 0
        // included, gives the colours path, and the label goes on the line above the link.
        String path = type == 1 ? "productdetail?productID=" : type == 2 ? "visualize?color_uid=" : "colours?color_uid=";
        share(activity, label + "\nakzonobelvisd://" + path + id);
    }

    public static void i(Activity activity) {
        share(activity, "akzonobelvisd://visualize");
    }

    private static void share(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, com.google.android.play.core.appupdate.d_2.s(activity, "productdetails_Share")));
    }
}
