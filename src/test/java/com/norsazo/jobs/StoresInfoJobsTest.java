package com.norsazo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.views.fragments.ColourAccuracyFragment;
import com.norsazo.views.fragments.LicenseDetailFragment;
import com.norsazo.views.fragments.ThirdPartyListFragment;
import com.norsazo.views.fragments.stores.StoreFinderFragment;
import com.norsazo.views.fragments.stores.StoreSearchFragment;

import org.junit.Test;

/** Jobs 33-34: find a store; brand links, colour accuracy and licences from the drawer. */
public class StoresInfoJobsTest extends JobBase {
    private StoreSearchFragment.Views search(String query) {
        config("storeLocatorEnabled", true);
        start(false);
        drawer(R.id.navigation_item_store);
        shown(StoreFinderFragment.class);
        StoreSearchFragment.Views views = shown(StoreSearchFragment.class).binding;
        type(views.getSearchInput(), query);
        return views;
    }

    @Test
    public void job33_storeSearchFindsTheTownsStore() {
        StoreSearchFragment.Views views = search("Shelbyville");
        assertEquals(View.VISIBLE, views.getSearchResults().getVisibility());
        assertEquals(1, views.getSearchResults().getAdapter().getItemCount());
    }

    @Test
    public void storeSearchWithoutMatchShowsTheEmptyView() {
        assertEquals(View.VISIBLE, search("Atlantis").getNoResults().getVisibility());
    }

    @Test
    public void job34_drawerBrandSiteColourAccuracyAndLicences() {
        start(false);
        restart();
        drawer(R.id.navigation_item_sitelink);
        assertEquals("https://www.norsazo.example", shadowOf(activity).getNextStartedActivity().getDataString());
        drawer(R.id.navigation_item_accuracy);
        assertEquals("Colours on screen may differ from the paint.", text(shown(ColourAccuracyFragment.class).binding.disclaimerText));
        drawer(R.id.tv_about);
        clickRow(shown(ThirdPartyListFragment.class).binding.recyclerView, 0);
        assertTrue(text(shown(LicenseDetailFragment.class).binding.licenseText).contains("Apache License"));
    }
}
