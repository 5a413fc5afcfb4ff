/*
 * A Runnable that, for kind 2, casts owner to ProductListFragment and scrolls its scroll view.
 * Other kinds do nothing.
 */
package androidx.room;

import com.norsazo.views.fragments.products.ProductListFragment;
import com.norsazo.views.fragments.products.ProductListScrollListener;

/** App step R8 parked under this name: kind 2 puts the product list back where the user had scrolled it before it reloaded. */
public final class y implements Runnable {
    private final Object owner;
    private final int kind;

    public y(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ProductListFragment fragment = (ProductListFragment) owner;
            // lastScrollY is static, so every product list shares one stored offset. Only the
            // vertical position is restored, and x is always 0.
            fragment.binding.scrollView.scrollTo(0, ProductListScrollListener.lastScrollY);
        }
    }
}
