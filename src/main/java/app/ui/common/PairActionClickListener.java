/*
 * A click listener over two objects. It dismisses second as an AlertViewDialog, then hands the
 * same click to a new ClickDispatcher4 built on first with kind 25.
 */
package app.ui.common;

import android.view.View;
import app.ui.click.ClickDispatcher4;
import com.norsazo.framework.base.AlertViewDialog;

/** Click listener over two objects; kind 9: the "save before leaving" dialog of the profile closes and the profile is saved. */
public final class PairActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairActionClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        ((AlertViewDialog) second).dismiss();
        // A fresh dispatcher is created on every click, so nothing carries over from one click to
        // the next.
        new ClickDispatcher4(first, 25).onClick(view);
    }
}
