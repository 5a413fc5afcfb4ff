/*
 * Walks through product browsing, comparison, filtering, a product's details, the retailer list
 * and the paint calculator using the app's own screens. products() starts the app on the product
 * list and waits for it to load. The other tests either use that list or open a product page from
 * a colour, and two of them load back end data first with backend(). The calculator tests type on
 * the keypad through keys(), then check the litres, the pack sizes and the prices on the result
 * screen.
 */
package com.norsazo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.norsazo.persistance.repository.ColorRepository;
import com.norsazo.views.fragments.paintcalculator.PaintCalculatorFragment;
import com.norsazo.views.fragments.paintcalculator.PaintCalculatorFragment2;
import com.norsazo.views.fragments.products.ProductCompareFragment;
import com.norsazo.views.fragments.producttocolours.AllColorsForProducts;
import com.norsazo.views.fragments.products.ProductDetailsFragment;
import com.norsazo.views.fragments.products.ProductFilterFragment;
import com.norsazo.views.fragments.products.ProductListFragment;

import com.squareup.picasso.PicassoProvider;

import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Jobs 18-21: browse and compare products, a product's detail, buy online at a retailer, the paint calculator. */
public class ProductJobsTest extends TbJob {
    ProductListFragment products() {
        // Tab 1 shows the product list. idle() lets the list load before the caller reads it.
        start(false);
        tab(1);
        ProductListFragment list = shown(ProductListFragment.class);
        idle();
        return list;
    }

    @Test
    public void job18_browseAndCompareTwoProducts() {
        ProductListFragment list = products();
        // text() on each name asserts all four products are listed.
        for (String name : new String[]{"Interior Matt", "Kitchen & Bath", "Weather Shield", "Wood Gloss"}) text(name);
        assertTrue("compare bar laid out", list.binding.compareButton.getHeight() > 0);
        click(list.binding.compareButton); // compare mode: a box on every tile
        // check() ticks the compare box on the tile with that name.
        check("Interior Matt");
        check("Weather Shield");
        // A second press, with two products ticked, opens the comparison.
        click(list.binding.compareButton);
        ProductCompareFragment compare = shown(ProductCompareFragment.class);
        assertNotNull(find(compare.getView(), "Interior Matt"));
        assertNotNull(find(compare.getView(), "Weather Shield"));
        // Each compared product shows its product type: one is Emulsion and the other Masonry
        // paint.
        assertNotNull("Product type of each", find(compare.getView(), "Emulsion"));
        assertNotNull(find(compare.getView(), "Masonry paint"));
        assertTrue("Done laid out", compare.binding.buttonDone.getHeight() > 0);
    }

    @Test
    public void job18_filterByLocation() {
        ProductListFragment list = products();
        assertEquals(View.VISIBLE, list.binding.compareOption.getVisibility()); // the filter shows once its names are loaded
        assertTrue("filter bar laid out", list.binding.compareOption.getHeight() > 0);
        click(list.binding.compareOption);
        ProductFilterFragment filter = shown(ProductFilterFragment.class);
        idle();
        text("Product type"); // headings from the screen's label map
        assertTrue("Show N products laid out", filter.binding.showProductPageButton.getHeight() > 0);
        // Choosing the Exterior location should leave only exterior products.
        tap("Exterior");
        click(filter.binding.showProductPageButton);
        list = shown(ProductListFragment.class);
        idle();
        text("Weather Shield");
        assertNull("an interior product is filtered out", find(list.getView(), "Interior Matt"));
    }

    @Test
    public void job18_compareNeedsTwoProducts() {
        ProductListFragment list = products();
        click(list.binding.compareButton);
        check("Interior Matt");
        // With one product ticked, the compare label is disabled.
        assertFalse(list.binding.compareText.isEnabled());
        click(list.binding.compareButton);
        // The label ends with the ticked count, here (1).
        assertTrue(list.binding.compareText.getText().toString().endsWith("(1)"));
        // shown() throws AssertionError when the screen is not showing. If the throw below is
        // reached, the compare screen opened, and that exception is not caught, so the test fails.
        try {
            shown(ProductCompareFragment.class);
            throw new IllegalStateException("compare opened with one product");
        } catch (AssertionError expected) {
        }
    }

    /** Sent to the background while the list loads (the load held until then), the list shows its products on return. */
    @Test
    public void job18_listLoadsAfterLeavingTheAppWhileItLoads() throws Exception {
        start(false);
        CountDownLatch gate = new CountDownLatch(1);
        // The current schedule handler is kept so it can still wrap every task, and so it can be
        // put back later.
        Function<? super Runnable, ? extends Runnable> counted = RxJavaPlugins.getScheduleHandler();
        // Each scheduled task waits for the gate when it runs off the main thread, so the list's
        // load is held while the main thread keeps working.
        RxJavaPlugins.setScheduleHandler(r -> counted.apply((Runnable) () -> {
            try {
                if (Looper.myLooper() != Looper.getMainLooper()) gate.await(); // background work only
            } catch (InterruptedException e) {
                // An interrupted wait drops the task without running it.
                return;
            }
            r.run();
        }));
        activity.getBottomNavigation().setSelectedItemId(1);
        shadowOf(Looper.getMainLooper()).idle(); // the list is shown and starts loading
        // The activity goes to the background while the load is still held.
        controller.pause().stop();
        // The handler is put back before the gate opens, so work scheduled from here on is not
        // held.
        RxJavaPlugins.setScheduleHandler(counted);
        gate.countDown();
        // idle() delivers the load's results, which arrive while the activity is stopped.
        idle();
        // The activity comes back to the foreground. The product must then be listed, which the
        // last line asserts.
        controller.start().resume();
        idle();
        text("Interior Matt");
    }

    @Test
    public void job19_productDetailShowsItsPackSizes() {
        products();
        tap("Interior Matt");
        ProductDetailsFragment detail = shown(ProductDetailsFragment.class);
        idle();
        assertEquals("Interior Matt", detail.getProduct().getName());
        assertNotNull(find(detail.getView(), "Interior Matt"));
        assertEquals(2, detail.getQuantityBinding().packSizeChipGroup.getChildCount()); // 1L and 5L
        click(text("5L")); // the 5L pack chip
        // S$89.00 is the 5L pack's price.
        assertEquals("S$89.00", detail.detailsBinding.priceText.getText().toString());
        click(text("1L")); // unticked: the price stays that of the 5L pack
        assertEquals("S$89.00", detail.detailsBinding.priceText.getText().toString());
    }

    @Test
    public void job19_changeColourFromTheProductPage() {
        ProductDetailsFragment detail = productFromColour("Interior Matt");
        // The colour in use is kept to prove the pick below changes it.
        String before = detail.selectedColorUid;
        click(detail.colorSectionBinding.changeColourText);
        AllColorsForProducts colours = shown(AllColorsForProducts.class);
        idle();
        row(colours.list, 1); // a colour of the product other than the first
        detail = shown(ProductDetailsFragment.class);
        idle();
        String uid = detail.selectedColorUid;
        assertNotEquals(before, uid);
        // The name shown must be the primary label that the colour repository gives for the new
        // uid; blockingFirst waits for the first result.
        assertEquals(ColorRepository.getInstance(app).getColorsById(Collections.singletonList(uid)).blockingFirst().get(0).getPrimaryLabel(),
                detail.colorSectionBinding.colourNameText.getText().toString());
    }

    @Test
    public void job20_buyOnlineListsTheRetailer() throws Exception {
        StringBuilder retailers = new StringBuilder();
        // Builds one retailers entry per colour uid, keyed "5200001-<uid>", for 14 uids, each with
        // one retailer holding 4 in stock.
        for (String uid : new String[]{"C001", "C002", "C003", "C004", "C005", "C006", "C007", "C008", "F001", "F002", "F003", "F004", "F005", "F006"})
            retailers.append(retailers.length() == 0 ? "" : ",").append("\"5200001-").append(uid).append("\":[{\"name\":\"Paint Shop\",\"logo\":\"https://retailer.example/logo.png\",\"stockQty\":4,\"purchaseLink\":\"https://retailer.example/buy\"}]");
        // The stock labels come from retailerTags, so the "In stock" checked at the end is the
        // onStock text.
        backend("{\"retailers\":{" + retailers + "},\"retailerTags\":{\"onStock\":\"In stock\",\"notOnStock\":\"Out of stock\"}}");
        Robolectric.setupContentProvider(PicassoProvider.class); // the host starts the library's provider (Robolectric does not)
        ProductDetailsFragment detail = productFromColour("Interior Matt");
        View buy = detail.contentBinding.buyOnlineButton;
        assertEquals(View.VISIBLE, buy.getVisibility());
        assertTrue("buy online laid out", buy.getHeight() > 0);
        click(buy);
        // The retailer list shows the onStock label.
        text("In stock");
    }

    /** Presses the calculator's keypad keys: digits, '.' the separator, '=' calculate. */
    void keys(PaintCalculatorFragment calc, String keys) {
        android.widget.GridView grid = calc.binding.keypadGrid;
        for (char k : keys.toCharArray()) {
            // Maps a key to its keypad slot: '1' to '9' are slots 0 to 8, '.' is 9, '0' is 10 and
            // '=' is 11. For example, '3' gives '3' - '1' = 2. Any other character gives a wrong
            // or out-of-range slot.
            int i = k == '.' ? 9 : k == '0' ? 10 : k == '=' ? 11 : k - '1';
            // A fresh view is built for the slot and its button clicked, which relies on getView
            // attaching the key's handler.
            click(grid.getAdapter().getView(i, null, grid).findViewById(com.norsazo.cooper.sg.dulux.R.id.keypad_button));
        }
    }

    @Test
    public void job21_paintForAWallAddedToTheCart() throws Exception {
        backend(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/seed.json")))); // the shop's articles
        ProductDetailsFragment detail = productFromColour("Interior Matt");
        click(detail.storeLocatorBinding.paintCalculatorButton);
        PaintCalculatorFragment calc = shown(PaintCalculatorFragment.class);
        // Enters an area of 0 and calculates.
        keys(calc, "0=");
        text("Enter the total area to paint"); // a total area of 0 is refused
        tap("OK");
        // The refused area opens no result screen.
        assertFalse(isShown(PaintCalculatorFragment2.class));
        // The second tab takes the wall's sides rather than a total area.
        calc.binding.tabLayout.getTabAt(1).select();
        idle();
        // 3.5 goes in the first side. After Width is tapped, 2.4 goes in the other, giving 3.5 x
        // 2.4 = 8.4 m2.
        keys(calc, "3.5");
        tap("Width");
        keys(calc, "2.4=");
        PaintCalculatorFragment2 result = shown(PaintCalculatorFragment2.class);
        assertEquals("1.4", result.binding.requiredLitresValue.getText().toString()); // 8.4 m2 / 12 m2 per litre x 2 coats
        TextView row = find(result.binding.packSizeContainer, "1L"); // largest first: no 5L; 1L, then one more 1L for the rest
        assertEquals("2", ((TextView) ((View) row.getParent()).findViewById(com.norsazo.cooper.sg.dulux.R.id.subtitle_text)).getText().toString());
        // S$49.80 is the total for the two 1L packs.
        assertNotNull(find(result.binding.packSizeContainer, "S$49.80"));
        click(result.binding.addToCartButton);
        text("Added to cart");
        // The cart made by the add is read from the number and token saved in the private
        // preferences file, with empty defaults if they are missing.
        SharedPreferences shop = app.getSharedPreferences("norsazo_preferences", 0);
        String lines = call("GET", "/orders/" + shop.getString("cart_number", ""), null, "order-token", shop.getString("cart_token", "")).getAsJsonObject().get("line_items").toString();
        // On failure, the raw line items JSON is printed as the message.
        assertTrue(lines, lines.contains("\"size\":\"1L\"") && lines.contains("\"quantity\":2"));
    }

    @Test
    public void job21_fiveSmallPacksAreOneLargePack() {
        click(productFromColour("Interior Matt").storeLocatorBinding.paintCalculatorButton);
        keys(shown(PaintCalculatorFragment.class), "25.2="); // total area: 25.2 m2 / 12 x 2 coats = 4.2 L
        PaintCalculatorFragment2 result = shown(PaintCalculatorFragment2.class);
        assertEquals("4.2", result.binding.requiredLitresValue.getText().toString());
        TextView row = find(result.binding.packSizeContainer, "5L"); // 4 x 1L, one more 1L for the rest: 5 x 1L = one 5L
        assertEquals("1", ((TextView) ((View) row.getParent()).findViewById(com.norsazo.cooper.sg.dulux.R.id.subtitle_text)).getText().toString());
        // No 1L row is left once the five packs become one 5L pack.
        assertEquals(null, find(result.binding.packSizeContainer, "1L"));
        // S$89.00 is the 5L price, the same as on the product page.
        assertNotNull(find(result.binding.packSizeContainer, "S$89.00"));
    }

    /**
     * Turns shown()'s AssertionError into false, so a test can assert that a screen is absent.
     */
    boolean isShown(Class<? extends androidx.fragment.app.Fragment> type) {
        try { shown(type); return true; } catch (AssertionError none) { return false; }
    }
}
