/*
 * A static helper that inflates with the parent's context but attaches to root. With attachToRoot
 * true it returns root; otherwise it returns the inflated view itself.
 */
package app.tasks.dispatch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflates a row layout with the inflater of the given parent's context. */
public final class LayoutInflaterUtils {
    private LayoutInflaterUtils() {
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }
}
