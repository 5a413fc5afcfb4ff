package com.norsazo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.norsazo.views.fragments.products.ProductCompareFragment;
import com.norsazo.views.fragments.products.ProductDetailsFragment;
import com.norsazo.views.fragments.products.ProductListFragment;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Jobs 18-20: browse and compare products, a product's detail, buy online at a retailer. */
public class ProductJobsTest extends TbJob {
    ProductListFragment products() {
        start(false);
        tab(1);
        ProductListFragment list = shown(ProductListFragment.class);
        idle();
        return list;
    }

    @Test
    public void job18_browseAndCompareTwoProducts() {
        ProductListFragment list = products();
        for (String name : new String[]{"Interior Matt", "Kitchen & Bath", "Weather Shield", "Wood Gloss"}) text(name);
        click(list.binding.compareButton); // compare mode: a box on every tile
        check("Interior Matt");
        check("Weather Shield");
        click(list.binding.compareButton);
        ProductCompareFragment compare = shown(ProductCompareFragment.class);
        assertNotNull(find(compare.getView(), "Interior Matt"));
        assertNotNull(find(compare.getView(), "Weather Shield"));
    }

    @Test
    public void job18_compareNeedsTwoProducts() {
        ProductListFragment list = products();
        click(list.binding.compareButton);
        check("Interior Matt");
        assertFalse(list.binding.compareText.isEnabled());
        click(list.binding.compareButton);
        assertTrue(list.binding.compareText.getText().toString().endsWith("(1)"));
        try {
            shown(ProductCompareFragment.class);
            throw new IllegalStateException("compare opened with one product");
        } catch (AssertionError expected) {
        }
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
        assertNotNull(find(detail.getView(), "5L"));
    }

    @Test
    public void job20_buyOnlineListsTheRetailer() throws Exception {
        StringBuilder retailers = new StringBuilder();
        for (String uid : new String[]{"C001", "C002", "C003", "C004", "C005", "C006", "C007", "C008", "F001", "F002", "F003", "F004", "F005", "F006"})
            retailers.append(retailers.length() == 0 ? "" : ",").append("\"5200001-").append(uid).append("\":[{\"name\":\"Paint Shop\",\"logo\":\"https://retailer.example/logo.png\",\"stockQty\":4,\"purchaseLink\":\"https://retailer.example/buy\"}]");
        backend("{\"retailers\":{" + retailers + "},\"retailerTags\":{\"onStock\":\"In stock\",\"notOnStock\":\"Out of stock\"}}");
        Robolectric.setupContentProvider(PicassoProvider.class); // the host starts the library's provider (Robolectric does not)
        ProductDetailsFragment detail = productFromColour("Interior Matt");
        View buy = detail.contentBinding.buyOnlineButton;
        assertEquals(View.VISIBLE, buy.getVisibility());
        click(buy);
        text("In stock");
    }
}
