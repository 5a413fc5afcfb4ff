/*
 * One click listener serves two screens, chosen by kind. Kind 0 on the product detail fragment
 * opens the retailer dialog with the retailer list and tags. Any other kind on the product list
 * fragment removes one filter by key from the selected map, stores the new map, reloads products
 * with it, removes the chip view and marks hasSelectedSubFilter. It also resets the filter icon
 * when no filters remain.
 */
package com.norsazo.views.fragments.products;

import android.view.View;

import com.norsazo.cooper.sg.dulux.R;
import com.norsazo.framework.base.BaseFragment;
import com.norsazo.model.ProductFilterData;
import com.norsazo.model.hatchmodel.Tags;

import java.util.List;
import java.util.Map;

public final class FilterClickListener implements View.OnClickListener {

    /**
     * Decides how target, value and extra are cast; a mismatched type throws ClassCastException at
     * click time.
     */
    public final int kind;
    public final BaseFragment target;
    public final Object value;
    public final Object extra;

    public FilterClickListener(BaseFragment baseFragment, Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = baseFragment;
        this.value = obj;
        this.extra = obj2;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                // Opens the retailer list
                ProductDetailsFragment f = (ProductDetailsFragment) this.target;
                List retailers = (List) this.value;
                Tags hatchTags = (Tags) this.extra;
                String str = ProductDetailsFragment.TAG;
                f.showRetailersDialog(retailers, hatchTags);
                return;
            default:
                // Removes a selected filter chip and reloads the products
                ProductListFragment f2 = (ProductListFragment) this.target;
                String key = (String) this.value;
                View chipImageCancelView = (View) this.extra;
                Map<String, String> updatedSelected = ProductFilterData.findAndRemoveFromSelected(f2.viewModel.selectedFilters, key);
                // The updated map is stored in the view model before the reload, so both hold the
                // same selection.
                f2.viewModel.selectedFilters = updatedSelected;
                f2.fetchProductsByFilters(updatedSelected);
                f2.binding.filterChipContainer.removeView(chipImageCancelView);
                f2.hasSelectedSubFilter = true;
                // Only removing the last filter resets the icon; with filters left, the icon stays
                // as it is.
                if (updatedSelected.isEmpty()) {
                    f2.binding.filterIcon.setImageResource(R.drawable.product_filter_new_icon);
                    return;
                }
                return;
        }
    }
}
