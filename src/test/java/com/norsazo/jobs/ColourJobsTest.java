/*
 * Colour features, exercised through the real screens: the colour wall and a colour's detail,
 * search, the colour finder on a picked photo, the live picker fed one pixel, and the Nix sensor.
 * Each case starts the app past onboarding and steps with tab, tap, click and type, each of which
 * idles. DecodingMedia replaces MediaStore's bitmap loading so that the finder sees the registered
 * photo. png builds that photo in memory, in one exact colour, so the nearest palette match can be
 * predicted.
 */
package com.norsazo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.norsazo.ar.views.fragments.ColorPickerARFragmentNew;
import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.nixcolorscanner.NixColorScanFragment;
import com.norsazo.nixcolorscanner.NixDevicesFragment;
import com.norsazo.nixcolorscanner.ScanResultFragment;
import com.norsazo.views.fragments.EmptySearchResultFragment;
import com.norsazo.views.fragments.SearchFragment;
import com.norsazo.views.fragments.colours.ColorCombinationTabFragment;
import com.norsazo.views.fragments.colours.ColorDetailFragment;
import com.norsazo.views.fragments.colours.ColourPillarFragment;
import com.norsazo.views.fragments.colourscannerplus.ColourScannerPlusFragment2;
import com.norsazo.views.fragments.products.ProductDetailsFragment;

import com.norsazo.entity.colors.Color;
import androidx.recyclerview.widget.RecyclerView;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashSet;
import java.util.Set;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Jobs 11, 13-16: the colour wall and a colour's detail, search, the colour finder, the live colour picker, the Nix sensor. */
public class ColourJobsTest extends TbJob {
    /**
     * Used only to check that the shown name is one of the palette's names.
     */
    static final List<String> NAMES = Arrays.asList("Pebble White", "Warm Sand", "Terracotta", "Ruby Red", "Sky Blue", "Deep Navy",
            "Sage Leaf", "Forest", "Mint Breeze", "Sunny Yellow", "Coral Glow", "Lavender Mist", "Cloud Grey", "Ocean Teal");

    @Test
    public void job11_colourWallOpensAColoursDetail() {
        // pillarFromWall opens the first pillar from the wall; firstColour opens that pillar's
        // first colour, expected to be Terracotta.
        ColourPillarFragment pillar = pillarFromWall();
        text("Terracotta"); // the first pillar's colours, each with its name
        text("Ruby Red");
        ColorDetailFragment detail = firstColour(pillar);
        String name = detail.binding.primaryLabel.getText().toString();
        assertEquals("Terracotta", name);
        assertTrue(name, NAMES.contains(name));
        // The labels shown must be the entity's own primary and secondary labels.
        assertEquals(detail.color.getPrimaryLabel(), name);
        assertEquals(detail.color.getSecondaryLabel(), detail.binding.secondaryLabel.getText().toString());
        // the name stands on the swatch, in white on this dark colour
        assertTrue("swatch", detail.binding.colorSwatch.getHeight() > 0);
        assertTrue("name on the swatch", within(detail.binding.primaryLabel, detail.binding.colorSwatch));
        assertEquals(android.graphics.Color.WHITE, detail.binding.primaryLabel.getCurrentTextColor());
        // the swatch is recoloured on its own: the shape it shares (the colour finder's image background) keeps its grey
        assertEquals(0xFFEEEEEE, ((android.graphics.drawable.GradientDrawable) app.getDrawable(R.drawable.colour_scanner_image_background)).getColor().getDefaultColor());
        assertEquals("products and combinations tabs", 2, detail.binding.tabLayout.getTabCount());
        text("Interior Matt"); // the products that come in the colour
        detail.binding.tabLayout.getTabAt(1).select();
        idle();
        ViewGroup rows = shown(ColorCombinationTabFragment.class).binding.combinationContainer;
        // Three rows, and each one must be laid out with a non-zero height.
        assertEquals("tonal, neutral and designer rows", 3, rows.getChildCount());
        for (int i = 0; i < rows.getChildCount(); i++) assertTrue("row " + i + " drawn", rows.getChildAt(i).getHeight() > 0);
    }

    /**
     * Compares window coordinates. It is true only when inner has a height and its whole rectangle
     * lies inside outer's. Example: outer at (0,100) sized 360 x 200 and inner at (16,250) sized
     * 100 x 40 gives 250+40=290 ≤ 300, so true. An inner view that was never laid out has height 0
     * and fails.
     */
    static boolean within(View inner, View outer) {
        int[] a = new int[2], b = new int[2];
        inner.getLocationInWindow(a);
        outer.getLocationInWindow(b);
        return inner.getHeight() > 0 && a[0] >= b[0] && a[1] >= b[1]
                && a[0] + inner.getWidth() <= b[0] + outer.getWidth() && a[1] + inner.getHeight() <= b[1] + outer.getHeight();
    }

    SearchFragment search(String query) {
        menu(R.id.action_home_search);
        SearchFragment s = shown(SearchFragment.class);
        type(s.binding.searchField, query);
        // Sends the keyboard's search action, so the query runs as it would from the search key.
        s.binding.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        return s;
    }

    @Test
    public void job13_searchOpensAColourOrAProductAndAnUnknownWordShowsNoResults() {
        start(false);
        SearchFragment search = search("blue");
        text("Sky Blue");
        // The first result for "blue" must open Sky Blue, C005; for "Interior" it must open
        // product P100.
        row(search.binding.resultsList, 0);
        assertEquals("C005", shown(ColorDetailFragment.class).color.getUid());
        search = search("Interior");
        text("Interior Matt");
        row(search.binding.resultsList, 0);
        assertEquals("P100", shown(ProductDetailsFragment.class).productKey);
        // each colour row fills its own copy of the swatch shape (a shared one took the last row's colour in every row)
        RecyclerView list = search("S").binding.resultsList;
        // Measuring and laying out by hand at 720 x 5000 binds many rows at once. Only rows tagged
        // with a Color entity are counted; other rows are skipped.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 5000);
        Set<Integer> fills = new HashSet<>();
        int colours = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (!(list.getChildAt(i).getTag() instanceof Color)) continue;
            colours++;
            fills.add(((GradientDrawable) list.getChildAt(i).findViewById(R.id.iv_all_color_adapter).getBackground()).getColor().getDefaultColor());
        }
        assertTrue("several colours found", colours > 1);
        // Every colour row must have its own fill colour. This assumes the colours found for "S"
        // all differ from one another.
        assertEquals(colours, fills.size());
        search("zzzz");
        assertEquals("No results", shown(EmptySearchResultFragment.class).binding.headingText.getText().toString());
    }

    /**
     * NATIVE graphics mode lets the PNG really decode into pixels, and the DecodingMedia shadow
     * replaces MediaStore's getBitmap for this case.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = DecodingMedia.class)
    public void job14_colourFinderMatchesAPickedPhotoToThePalette() throws Exception {
        start(false);
        tab(2);
        tap("Colour finder");
        // the starting image shows and the finder closes before any photo is picked
        assertTrue("starting image", shown(ColourScannerPlusFragment2.class).binding.productImage.getHeight() > 0);
        // Closing and reopening checks that the finder can go back before any photo has been
        // picked.
        tap("Back");
        tap("Colour finder");
        ColourScannerPlusFragment2 finder = shown(ColourScannerPlusFragment2.class);
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // a photo near Ruby Red (155,40,50) but none of the palette's own colours: its nearest is Ruby Red
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(photo, () -> png(1080, 1440, 156, 41, 52));
        click(finder.binding.thirdButton); // "Update image": the system's photo picker answers with the photo's URI
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(photo));
        idle();
        activity.getWindow().getDecorView().requestLayout(); // back from the picker the window lays out again
        idle();
        assertFalse("colours found", finder.selectedColors.isEmpty());
        // The first selected colour is the nearest one, Ruby Red, C004.
        assertEquals("C004", finder.selectedColors.get(0).getUid());
        text("Ruby Red");
        // PNG is lossless, so the displayed pixel must equal the drawn colour exactly.
        assertEquals("the picked photo shows", android.graphics.Color.rgb(156, 41, 52),
                ((android.graphics.drawable.BitmapDrawable) finder.binding.productImage.getDrawable()).getBitmap().getPixel(10, 10));
        assertTrue(finder.binding.productImage.getHeight() > 0);
    }

    /** Robolectric answers MediaStore's getBitmap with a blank 100 px bitmap; a device decodes the photo. */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMedia {
        /**
         * Opens the registered stream and decodes it, closing the stream afterwards;
         * BitmapFactory.decodeStream returns null if the data cannot be decoded.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) { return BitmapFactory.decodeStream(in); }
        }
    }

    static InputStream png(int w, int h, int r, int g, int b) {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        // Packs the channels as 0xRRGGBB; TYPE_INT_RGB has no alpha. Example: 156, 41, 52 gives
        // (156 << 16) | (41 << 8) | 52.
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) image.setRGB(x, y, (r << 16) | (g << 8) | b);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The checked IOException is wrapped so that png can be called inside the supplier lambda,
        // which cannot throw checked exceptions.
        try { ImageIO.write(image, "png", out); } catch (IOException e) { throw new UncheckedIOException(e); }
        return new ByteArrayInputStream(out.toByteArray());
    }

    @Test
    public void job15_livePickerShowsTheNearestColourAndOpensIt() throws Exception {
        // The camera is granted before start, so the picker opens without a permission request.
        grant(Manifest.permission.CAMERA);
        start(false);
        tab(2);
        tap("Colour picker");
        ColorPickerARFragmentNew picker = shown(ColorPickerARFragmentNew.class);
        // showPixel takes the colour in place of a camera frame's crosshair pixel; (36,52,88) is
        // expected to be nearest to Deep Navy.
        picker.showPixel(android.graphics.Color.rgb(36, 52, 88)); // the crosshair pixel of a camera frame
        View name = text("Deep Navy");
        // The first child of the name's parent is the swatch, and tapping it opens the colour
        // C006.
        click(((ViewGroup) name.getParent()).getChildAt(0)); // the swatch beside the name
        assertEquals("C006", shown(ColorDetailFragment.class).colorUid);
    }

    @Test
    public void job16_nixSensorScanShowsMatches() {
        // The Bluetooth and location permissions are granted, and the adapter is enabled, before
        // the app starts, so the device list can be shown.
        grant(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        start(false);
        tab(2);
        tap("Colour sensor");
        shown(NixDevicesFragment.class);
        // The device is found by its shown name, "Nix Mini 2"; scanning then leads to the result
        // screen.
        tap("Nix Mini 2");
        NixColorScanFragment scan = shown(NixColorScanFragment.class);
        click(scan.binding.scanButton);
        idle();
        shown(ScanResultFragment.class);
        // the sensor's beige is within ΔE 2-5 of Warm Sand
        text("Warm Sand");
        text(" · Similar"); // the match's row: its collection and closeness
    }
}
