/*
 * Shows a short message in a borderless dialog from the moment it is built. show is overridden so
 * that any later show also schedules a dismissal two seconds on.
 */
package com.norsazo.framework.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.norsazo.cooper.sg.dulux.R;

/** A toast-like message shown as a dialog as soon as it is made, closing itself after two seconds. */
public class CustomToastDialog extends Dialog {
    public CustomToastDialog(Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_toast_layout);
        ((TextView) findViewById(R.id.custom_toast_message)).setText(message);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        show();
    }

    @Override
    public void show() {
        super.show();
        // The delayed task is posted on the window's decor view, and the isShowing check skips a
        // dialog that has already been closed.
        getWindow().getDecorView().postDelayed(() -> {
            if (isShowing()) dismiss();
        }, 2000);
    }
}
