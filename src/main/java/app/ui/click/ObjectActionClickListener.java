/*
 * A click listener that always casts target to AlertViewDialog and dismisses it. Any other target
 * type throws ClassCastException on the first click.
 */
package app.ui.click;

import android.view.View;
import com.norsazo.framework.base.AlertViewDialog;

/** Click listener over one object; kind 20: the dialog closes. */
public final class ObjectActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ObjectActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((AlertViewDialog) target).dismiss();
    }
}
