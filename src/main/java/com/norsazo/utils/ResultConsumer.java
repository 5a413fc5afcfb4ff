/*
 * Routes an RxJava emission to one of several screens, chosen by an int set at construction, and
 * casts the target to the class that case expects. Cases 0, 1, 2, 3 and 9 use the emitted value:
 * feedback ids for preloading, the more-options result, inspiration items, store sub-filters and
 * the store list. Cases 4 to 8 ignore it, and 5 to 8 only show a loading view on the target's
 * binding. A type with no case does nothing. The constructor takes the target first and the type
 * second.
 */
package com.norsazo.utils;

import android.text.TextUtils;
import android.view.View;

import com.norsazo.adapters.InspirationAdapter;
import com.norsazo.entity.feedback.Feedback;
import com.norsazo.views.MoreOptionsBottomSheet;
import com.norsazo.views.activities.MainActivity;
import com.norsazo.views.fragments.InspirationFragment;
import com.norsazo.views.fragments.StoreFilterBottomSheet;
import com.norsazo.views.fragments.paintcalculator.PaintCalculatorFragment2;
import com.norsazo.views.fragments.products.ProductDetailsFragment;
import com.norsazo.views.fragments.shoppingcart.AddressFragment;
import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment;
import com.norsazo.views.fragments.stores.BaseStoreFragment;
import com.norsazo.views.fragments.stores.interfaces.StoreListListener;
import com.google.android.libraries.places.api.net.PlacesClient;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class ResultConsumer implements Consumer {

    /**
     * Picks the case in accept. target must be the class that case casts to, or accept throws
     * ClassCastException.
     */
    public final int type;
    public final Object target;

    @Override
    public final void accept(Object obj) {
        // Loop counter, used only by case 0.
        int index = 0;
        switch (this.type) {
            case 0:
                LorroviaUtils lorroviaUtils = (LorroviaUtils) this.target;
                List list = (List) obj;
                lorroviaUtils.getClass();
                // A null or empty feedback list does nothing. The preload is also skipped while
                // lorrovia is unset.
                if (list != null && list.size() > 0) {
                    ArrayList<String> arrayList = new ArrayList<>();
                    List list2 = list;
                    int size = list2.size();
                    while (index < size) {
                        // Example: two feedback items give a two-element list of their passive
                        // form ids, in the same order.
                        arrayList.add(((Feedback) list2.get(index)).getPassiveFormId());
                        index++;
                    }
                    if (lorroviaUtils.lorrovia != null) {
                        lorroviaUtils.lorrovia.preloadFeedbackForms(arrayList);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                MoreOptionsBottomSheet moreOptionsBottomSheet = (MoreOptionsBottomSheet) this.target;
                List list3 = (List) obj;
                int moreOptionsMode = MoreOptionsBottomSheet.DEFAULT_POSITION;
                moreOptionsBottomSheet.getClass();
                // Leaves the sheet by going back only when the result list is empty; otherwise
                // nothing happens. The sheet is dismissed by then, so its host activity is the one it kept.
                if (list3.size() == 0) {
                    moreOptionsBottomSheet.host.onBackPressed();
                    return;
                }
                return;
            case 2:
                InspirationFragment inspirationFragment = (InspirationFragment) this.target;
                List list4 = (List) obj;
                // A null or empty list falls through to the empty state below: the progress bar
                // and list are hidden and emptyView is shown.
                if (list4 != null) {
                    int inspirationMode = InspirationFragment.mode;
                    inspirationFragment.getClass();
                    if (list4.size() > 0) {
                        ArrayList inspirationList = inspirationFragment.inspirationList;
                        // Old items are cleared first, so the list holds only this emission. A new
                        // adapter is set each time instead of the old one being updated.
                        if (inspirationList != null && inspirationList.size() > 0) {
                            inspirationFragment.inspirationList.clear();
                        }
                        inspirationFragment.inspirationList.addAll(list4);
                        InspirationAdapter inspirationAdapter = new InspirationAdapter(inspirationFragment.inspirationList, inspirationFragment);
                        inspirationFragment.binding.recyclerView.setAdapter(inspirationAdapter);
                        inspirationFragment.binding.progressBar.setVisibility(View.GONE);
                        inspirationFragment.binding.recyclerView.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                inspirationFragment.binding.progressBar.setVisibility(View.GONE);
                inspirationFragment.binding.recyclerView.setVisibility(View.GONE);
                inspirationFragment.binding.emptyView.setVisibility(View.VISIBLE);
                return;
            case 3:
                StoreFilterBottomSheet storeFilterBottomSheet = (StoreFilterBottomSheet) this.target;
                // the sub-filters loaded once the filters are known (ConsumerDispatcher2 7)
                storeFilterBottomSheet.subFilters = (List) obj;
                // Called after subFilters is assigned, so the drawing uses the new list.
                storeFilterBottomSheet.renderFilters();
                return;
            case 4:
                String str = (String) obj;
                return;
            case 5:
                ((PaintCalculatorFragment2) this.target).binding.loaderLayout.progressView.setVisibility(View.VISIBLE);
                return;
            case 6:
                ((ProductDetailsFragment) this.target).binding.loaderLayout.progressView.setVisibility(View.VISIBLE);
                return;
            case 7:
                AddressFragment addressFragment = (AddressFragment) this.target;
                PlacesClient placesClient = AddressFragment.placesClient;
                addressFragment.binding.loaderLayout.progressView.setVisibility(View.VISIBLE);
                return;
            case 8:
                ((ShoppingCartFragment) this.target).binding.loaderLayout.loadingView.setVisibility(View.VISIBLE);
                return;
            case 9:
                StoreListListener storeListListener = (StoreListListener) this.target;
                List list5 = (List) obj;
                int storeMode = BaseStoreFragment.mode;
                // The list goes to the listener unchecked, so a null emission reaches
                // onStoresLoaded as null.
                storeListListener.onStoresLoaded(list5);
                return;
        }
    }

    /**
     * Target comes first and type second, the reverse of ProductsToColorFamilyCallback's argument
     * order.
     */
    public ResultConsumer(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}
