/*
 * Handles string events from the store bus while the finder fragment is attached. Two events
 * switch the toolbar title between the list text and the finder text, and another pair shows or
 * hides the search-this-area button. The fragment subscribes this observer in onViewCreated, and
 * takeUntil ends the subscription when the fragment's view is destroyed.
 */
package com.norsazo.views.fragments.stores;

import android.text.TextUtils;
import android.view.View;

import com.google.android.play.core.appupdate.d_2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class StoreFinderEventObserver implements Observer<String> {
    public final StoreFinderFragment storeFinder;

    public StoreFinderEventObserver(StoreFinderFragment finderFragment) {
        storeFinder = finderFragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(String o) {
        String event1 = o;
        // When the attachment check fails, the event is dropped, because requireContext and the
        // binding could not be used then.
        if (this.storeFinder.checkIfFragmentAttached(storeFinder.getContext())) {
            if (TextUtils.equals(event1, "SELECTED_STORE_FROM_LIST")) {
                storeFinder.binding.toolbarInclude.toolbarTitle.setText(d_2.s(storeFinder.requireContext(), "productdetails_Findastore"));
            }
            if (TextUtils.equals(event1, "SEARCH_CLICK_ON_MAPVIEW")) {
                storeFinder.binding.toolbarInclude.toolbarTitle.setText(d_2.s(storeFinder.requireContext(), "homepage_store_list"));
            }
            // The button pair is checked on its own, separate from the title checks, so an
            // unmatched event changes nothing.
            if (TextUtils.equals(event1, "SHOW_SEARCH_THIS_LOCATION")) {
                storeFinder.binding.searchThisAreaButton.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(event1, "HIDE_SEARCH_THIS_LOCATION")) {
                storeFinder.binding.searchThisAreaButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
