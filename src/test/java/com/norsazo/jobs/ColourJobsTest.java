package com.norsazo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.norsazo.ar.views.fragments.ColorPickerARFragmentNew;
import com.norsazo.nixcolorscanner.NixColorScanFragment;
import com.norsazo.nixcolorscanner.NixDevicesFragment;
import com.norsazo.nixcolorscanner.ScanResultFragment;
import com.norsazo.views.fragments.colours.ColorDetailFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Jobs 11 and 15: the colour wall and a colour's detail, the live colour picker. */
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
        assertEquals("C006", shown(ColorDetailFragment.class).colorUid);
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
