/*
 * Builds the paint calculator from a product page's CartItemData and opens it through
 * MainActivity.navigateTo, tagged with the calculator's class name. The argument bundle copies the
 * article and colour family lists into new ArrayLists because putParcelableArrayList takes only an
 * ArrayList. The page becomes the calculator's target with request code 102 before navigation, so
 * the link exists as soon as the calculator starts.
 */
package com.norsazo.views.fragments.paintcalculator;

import android.os.Bundle;
import android.view.View;

import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.products.CartItemData;
import com.norsazo.views.fragments.products.ProductDetailsFragment;

import java.util.ArrayList;

/**
 * The product page's paint calculator button: the calculator opens in the tab for the page's product, articles, colour
 * families and colour (the keys the calculator and its result screen read); a colour picked there comes back to the
 * page through onActivityResult (request 102, the page's colour branch).
 */
public final class PaintCalculatorOpener implements View.OnClickListener {
    final ProductDetailsFragment page;
    final CartItemData data;

    public PaintCalculatorOpener(ProductDetailsFragment page, CartItemData data) {
        this.page = page;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        Bundle args = new Bundle();
        args.putParcelable("product", data.product);
        // data.articles and data.colorFamilies must not be null here, since the ArrayList copy
        // constructor throws on null.
        args.putParcelableArrayList("product_articles", new ArrayList<>(data.articles));
        args.putParcelableArrayList("product_to_color_family", new ArrayList<>(data.colorFamilies));
        args.putParcelable("selected_color", data.color);
        // The collection id comes from the page itself, not from the CartItemData.
        args.putString("collectionId", page.collectionId);
        PaintCalculatorFragment calculator = new PaintCalculatorFragment();
        calculator.setArguments(args);
        calculator.setTargetFragment(page, 102);
        ((MainActivity) page.requireActivity()).navigateTo(calculator, PaintCalculatorFragment.class.getName());
    }
}
