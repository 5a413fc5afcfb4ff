/*
 * A Runnable over a kind, a target and a view. Only kind 2 acts: it casts view to ViewPager and
 * target to ColourHomeFragment, then selects the page stored in savedPage. Any other kind does
 * nothing when run.
 */
package androidx.fragment.app.strictmode;

import androidx.viewpager.widget.ViewPager;

import com.norsazo.views.fragments.colours.ColourHomeFragment;

/** An app task R8 parked under this library name (nothing of androidx). Kind 2: the home colour tabs, reused, go back to the page open when the view was destroyed. */
public final class b_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object view;

    public b_2(int kind, Object target, Object view) {
        this.kind = kind;
        this.target = target;
        this.view = view;
    }

    @Override
    public void run() {
        if (kind == 2) ((ViewPager) view).setCurrentItem(((ColourHomeFragment) target).savedPage);
    }
}
