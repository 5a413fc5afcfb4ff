/*
 * Drives the store finder and the drawer's information screens through JobBase's helpers. Each
 * store test goes through search(), which turns the store locator flag on, starts the app, opens
 * the finder from the drawer and types a query into its nested search fragment. The tests then
 * assert on the result list, the filtered list, the distance column or the empty view. The last
 * test walks three drawer items in turn: the external site, the colour accuracy note and the
 * licence list.
 */
package com.norsazo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.views.fragments.ColourAccuracyFragment;
import com.norsazo.views.fragments.LicenseDetailFragment;
import com.norsazo.views.fragments.StoreFilterBottomSheet;
import com.norsazo.views.fragments.ThirdPartyListFragment;
import com.norsazo.views.fragments.stores.StoreFinderFragment;
import com.norsazo.views.fragments.stores.StoreSearchFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs 33-34: find a store; brand links, colour accuracy and licences from the drawer. */
public class StoresInfoJobsTest extends JobBase {
    /**
     * The flag is set before start(false), ahead of any navigation. The finder is confirmed shown
     * before its nested search fragment's binding is taken. The binding is returned after typing,
     * so callers assert on what the query left.
     */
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
        // The query must narrow the results to exactly one row, and the results list must be
        // visible rather than the empty view.
        StoreSearchFragment.Views views = search("Shelbyville");
        assertEquals(View.VISIBLE, views.getSearchResults().getVisibility());
        assertEquals(1, views.getSearchResults().getAdapter().getItemCount());
    }

    /** The filter sheet's "Home delivery" applied: the list keeps the stores that deliver. */
    @Test
    public void job33_filterSheetNarrowsTheStores() {
        // An empty query keeps every store, so the filter works on the full list.
        StoreSearchFragment.Views views = search("");
        StoreFinderFragment finder = shown(StoreFinderFragment.class);
        click(finder.binding.toolbarInclude.getRoot().findViewById(R.id.filter_icon));
        StoreFilterBottomSheet sheet = shown(StoreFilterBottomSheet.class);
        // The option is found by its view tag, not by its label text.
        click(sheet.filterListLayout.findViewWithTag("delivery"));
        click(sheet.filterButton);
        // The binding is read again after the sheet is applied, so the assertions use the fragment
        // shown at that point.
        views = shown(StoreSearchFragment.class).binding;
        assertEquals(2, views.getStoreList().getAdapter().getItemCount());
        assertEquals("Home & Paint", text(row(views.getStoreList(), 1).findViewById(R.id.tvCompanyName)));
    }

    /** With the location granted, the stores come with their distance from the user. */
    @Test
    public void job33_locatedUserSeesEachStoresDistance() {
        // Permissions and a last known GPS fix are in place before search() starts the app, so the
        // finder has a location from its first query.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(1.29);
        here.setLongitude(103.85);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        StoreSearchFragment.Views views = search("");
        views = shown(StoreSearchFragment.class).binding;
        // The first row shows its distance from that fix with two decimals and a km unit.
        assertEquals("1.11 km", text(row(views.getStoreList(), 0).findViewById(R.id.tvDistance)));
    }

    @Test
    public void storeSearchWithoutMatchShowsTheEmptyView() {
        // A query that matches no store must show the no-results view.
        assertEquals(View.VISIBLE, search("Atlantis").getNoResults().getVisibility());
    }

    @Test
    public void job34_drawerBrandSiteColourAccuracyAndLicences() {
        start(false);
        restart();
        drawer(R.id.navigation_item_sitelink);
        // The site item starts an outside activity, and the data string of that intent must be the
        // brand site's address.
        assertEquals("https://www.norsazo.example", shadowOf(activity).getNextStartedActivity().getDataString());
        drawer(R.id.navigation_item_accuracy);
        assertEquals("Colours on screen may differ from the paint.", text(shown(ColourAccuracyFragment.class).binding.disclaimerText));
        // The about entry opens the third-party list, and its first row leads to a licence text
        // that must mention the Apache License.
        drawer(R.id.tv_about);
        clickRow(shown(ThirdPartyListFragment.class).binding.recyclerView, 0);
        assertTrue(text(shown(LicenseDetailFragment.class).binding.licenseText).contains("Apache License"));
    }
}
