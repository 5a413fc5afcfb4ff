/*
 * Click listener that pairs a target with an int kind. With kind 14 it casts the target to
 * ProductDetailsFragment and calls openStoreFinder; with any other kind the click does nothing.
 */
package shared.support.common.lib.views.listeners;

import android.view.View;
import com.norsazo.views.fragments.products.ProductDetailsFragment;

/** Click on a screen's button; the kind picks the action (14: the product page's store locator opens the store finder). */
public final class FragmentClickDispatcher implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public FragmentClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The cast is checked only when the click happens, so kind 14 with a target of another
        // class throws ClassCastException at that moment.
        if (kind == 14) ((ProductDetailsFragment) target).openStoreFinder();
    }
}
