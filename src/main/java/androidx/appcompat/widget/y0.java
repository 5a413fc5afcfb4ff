/*
 * A deferred step that, when a is 4, selects the ColourHomeFragment tab whose label equals the
 * "launch_page" argument; every other value of a does nothing.
 */
package androidx.appcompat.widget;

import com.google.android.material.tabs.TabLayout;
import com.norsazo.views.fragments.colours.ColourHomeFragment;

/** An app runnable R8 parked in this package; a picks the screen's deferred step, b is its screen. */
public final class y0 implements Runnable {
    public final Object b;
    public final int a;

    public y0(Object b, int a) {
        this.b = b;
        this.a = a;
    }

    @Override
    public void run() {
        if (a == 4) {
            // Opens the tab named by "launch_page" once the pager's tabs exist.
            ColourHomeFragment fragment = (ColourHomeFragment) b;
            String page = fragment.getArguments() == null ? null : fragment.getArguments().getString("launch_page");
            // A missing binding, a missing argument or an empty one leaves the current tab as it
            // is.
            if (fragment.binding == null || page == null || page.isEmpty()) return;
            TabLayout tabs = fragment.binding.tabLayout;
            for (int i = 0; i < tabs.getTabCount(); i++) {
                TabLayout.Tab tab = tabs.getTabAt(i);
                // Matching ignores case, so "Colours" selects a tab labelled "COLOURS". The first
                // match wins, and a page with no match changes nothing.
                if (tab != null && tab.getText() != null && page.equalsIgnoreCase(tab.getText().toString())) {
                    tab.select();
                    return;
                }
            }
        }
    }
}
