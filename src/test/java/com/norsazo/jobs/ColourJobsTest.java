package com.norsazo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.norsazo.ar.views.fragments.ColorPickerARFragmentNew;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.entity.myidea.MyIdeaName;
import com.norsazo.views.MyIdeaBottomSheet;
import com.norsazo.nixcolorscanner.NixColorScanFragment;
import com.norsazo.nixcolorscanner.NixDevicesFragment;
import com.norsazo.nixcolorscanner.ScanResultFragment;
import com.norsazo.persistance.database.NorsazoDatabase;
import com.norsazo.views.NewProjectBottomSheet;
import com.norsazo.views.fragments.SearchFragment;
import com.norsazo.views.fragments.colours.ColorDetailFragment;
import com.norsazo.views.fragments.colours.ColourDetailFragment;
import com.norsazo.views.fragments.colours.ColourPillarFragment;
import com.norsazo.views.fragments.colours.ColourSearchResultsFragment;
import com.norsazo.views.fragments.colourscannerplus.ColourScannerPlusFragment2;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Jobs 11-16: colour wall and detail, save to an idea, search, colour finder, live picker, Nix sensor. */
public class ColourJobsTest extends TbJob {
    static final List<String> NAMES = Arrays.asList("Pebble White", "Warm Sand", "Terracotta", "Ruby Red", "Sky Blue", "Deep Navy",
            "Sage Leaf", "Forest", "Mint Breeze", "Sunny Yellow", "Coral Glow", "Lavender Mist", "Cloud Grey", "Ocean Teal");

    @Test
    public void job11_colourWallOpensAColoursDetail() {
        ColorDetailFragment detail = colourFromWall();
        String name = detail.binding.primaryLabel.getText().toString();
        assertTrue(name, NAMES.contains(name));
        assertEquals(detail.color.getPrimaryLabel(), name);
        assertTrue("products and combinations tabs", detail.binding.tabLayout.getTabCount() >= 1);
    }

    /** The colour's "add to idea" button -> "create new idea" -> the name typed and saved. */
    NewProjectBottomSheet saveToNewIdea(ColorDetailFragment detail, String name) {
        click(detail.binding.addToProjectButton);
        click(shown(MyIdeaBottomSheet.class).binding.createNewIdea);
        NewProjectBottomSheet sheet = shown(NewProjectBottomSheet.class);
        type(sheet.binding.nameEditText, name);
        click(sheet.binding.actionButton);
        return sheet;
    }

    @Test
    public void job12_colourSavedToANewIdea() {
        ColorDetailFragment detail = colourFromWall();
        config("loginEnabled", false);
        saveToNewIdea(detail, "Lounge");
        MyIdeaName idea = NorsazoDatabase.getInstance(app).myIdeaDao().getIdeaNameByName("Lounge");
        assertNotNull("idea stored", idea);
        assertNotNull("colour stored in the idea", NorsazoDatabase.getInstance(app).myIdeaDao().getIdeaColor(idea.getIdeaId(), detail.color.getUid()));
    }

    @Test
    public void job12_duplicateIdeaNameRefused() {
        ColorDetailFragment detail = colourFromWall();
        config("loginEnabled", false);
        saveToNewIdea(detail, "Lounge");
        NewProjectBottomSheet again = saveToNewIdea(detail, "Lounge");
        assertEquals(View.VISIBLE, again.binding.errorText.getVisibility());
        assertEquals(1, NorsazoDatabase.getInstance(app).myIdeaDao().getAllIdeaNames().stream().filter(i -> "Lounge".equals(i.getIdeaName())).count());
    }

    SearchFragment search(String query) {
        menu(R.id.action_home_search);
        SearchFragment s = shown(SearchFragment.class);
        type(s.binding.searchField, query);
        s.binding.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        return s;
    }

    @Test
    public void job13_searchFindsColoursAndShowsEmptyResult() {
        start(false);
        search("Ruby");
        ColourSearchResultsFragment results = shown(ColourSearchResultsFragment.class);
        assertEquals(View.VISIBLE, results.binding.resultsList.getVisibility());
        assertTrue(results.searchResults.size() >= 1);
        search("zzzz");
        assertEquals(View.VISIBLE, shown(ColourSearchResultsFragment.class).binding.emptyView.getVisibility());
    }

    @Test
    public void job14_colourFinderMatchesAPhotoToThePalette() {
        start(false);
        tab(2);
        tap("Colour finder");
        ColourScannerPlusFragment2 finder = shown(ColourScannerPlusFragment2.class);
        Bitmap photo = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(android.graphics.Color.rgb(156, 41, 52));
        finder.onActivityResult(10, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        idle();
        assertFalse("colours found", finder.selectedColors.isEmpty());
        assertEquals("C004", finder.selectedColors.get(0).getUid());
        text("Ruby Red");
    }

    @Test
    public void job15_livePickerShowsTheNearestColourAndOpensIt() throws Exception {
        grant(Manifest.permission.CAMERA);
        start(false);
        tab(2);
        tap("Colour picker");
        ColorPickerARFragmentNew picker = shown(ColorPickerARFragmentNew.class);
        picker.showPixel(android.graphics.Color.rgb(36, 52, 88)); // the crosshair pixel of a camera frame
        View name = text("Deep Navy");
        click(((ViewGroup) name.getParent()).getChildAt(0)); // the swatch beside the name
        assertEquals("C006", shown(ColorDetailFragment.class).color.getUid());
    }

    @Test
    public void job16_nixSensorScanShowsMatches() {
        grant(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        start(false);
        tab(2);
        tap("Colour sensor");
        shown(NixDevicesFragment.class);
        tap("Nix Mini 2");
        NixColorScanFragment scan = shown(NixColorScanFragment.class);
        click(scan.binding.scanButton);
        idle();
        shown(ScanResultFragment.class);
    }
}
