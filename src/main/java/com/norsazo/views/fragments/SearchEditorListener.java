/*
 * Handles the search field's editor action: on the search action it runs a search over the trimmed
 * text and logs it, and for other actions it declines the event. SearchFragment's view model
 * produces the results, SwitchingResultConsumer hands each emission back to the fragment, and the
 * subscription is kept in the fragment's disposables.
 */
package com.norsazo.views.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.ar.views.fragments.SwitchingResultConsumer;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.utils.AppUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.HashSet;

public final class SearchEditorListener implements TextView.OnEditorActionListener {
    public final SearchFragment parent;

    public SearchEditorListener(SearchFragment productsAndColoursFragment) {
        this.parent = productsAndColoursFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        SearchFragment productsAndColoursFragment = this.parent;
        // 3 is EditorInfo.IME_ACTION_SEARCH. Returning false for any other action leaves it to the
        // default handling.
        if (i != 3) {
            int unset = SearchFragment.UNSET;
            productsAndColoursFragment.getClass();
            return false;
        }
        // The text is trimmed, so input made only of spaces counts as empty.
        String query = productsAndColoursFragment.binding.searchField.getText().toString().trim();
        if (!query.isEmpty()) {
            Context context = productsAndColoursFragment.getContext();
            // The search also receives the colourPaletteCollections set from the
            // norsazo_configurations preferences, or an empty set when none is stored.
            io.reactivex.Observable searchResults = productsAndColoursFragment.viewModel.search(query, new SharedPreferenceManager(context, "norsazo_configurations", 0).getStringSet("colourPaletteCollections", new HashSet()));
            SwitchingResultConsumer resultConsumer = new SwitchingResultConsumer(productsAndColoursFragment, 6);
            // Results are handled in doOnNext; the empty error consumer means a failed search is
            // dropped without a crash.
            Disposable disposable = searchResults.doOnNext(resultConsumer).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
            productsAndColoursFragment.disposables.add(disposable);
            AppUtils.hideKeyboard(productsAndColoursFragment.binding.searchField);
            Bundle bundle = new Bundle();
            bundle.putString("search_term", query);
            // The term is logged twice: as a search bundle event and as fb_mobile_search with the
            // same query.
            AnalyticsTracker.getInstance().logBundleEvent(bundle, "search");
            AnalyticsTracker.getInstance(productsAndColoursFragment.getContext()).getClass();
            Bundle bundle2 = new Bundle();
            bundle2.putString("fb_search_string", query);
            AnalyticsTracker.logEvent(productsAndColoursFragment.getContext(), "fb_mobile_search", bundle2);
        } else {
            // An empty query writes the trimmed text back, which clears stray spaces, and keeps
            // focus. True is still returned, so the action counts as consumed.
            productsAndColoursFragment.binding.searchField.setText(query);
            productsAndColoursFragment.binding.searchField.requestFocus();
        }
        return true;
    }
}
