/*
 * Handles the keyboard search action on the colours visualizer's search box. A blank query clears
 * the field of whitespace and refocuses it. Otherwise the owner's view model searches the
 * configured palette collections and hands the results to a FragmentActionConsumer built on the
 * shared SearchHolder. The keyboard then closes and the term is logged to analytics. Returning
 * true tells the framework the search action was consumed; any other action returns false so
 * default handling runs.
 */
package com.norsazo.views.fragments.colours;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.ar.views.fragments.FragmentActionConsumer;
import com.norsazo.persistance.SharedPreferenceManager;
import com.norsazo.utils.AppUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashSet;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener
{
    /**
     * Shared with the owning fragment; its owner field gives access to the binding, the view model
     * and the disposables.
     */
    public final ColoursVisualizerFragment.SearchHolder searchState;

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled;
        // 3 is the IME search action
        if(actionId == 3) {
            // The text is read from the owner's field rather than the view passed in, and trimmed,
            // so a query made only of spaces counts as empty.
            String searchText = this.searchState.owner.binding.searchEditText.getText().toString().trim();
            if(searchText.isEmpty()) {
                ColoursVisualizerFragment owner = this.searchState.owner;
                owner.binding.searchEditText.setText(searchText);
                owner = this.searchState.owner;
                owner.binding.searchEditText.requestFocus();
            } else {
                ColoursVisualizerFragment owner = this.searchState.owner;
                // Palette collections come from a stored string set, which is empty when not
                // configured.
                io.reactivex.Observable results = owner.viewModel.searchCollections(searchText, (new SharedPreferenceManager(owner.getContext(), "norsazo_configurations", 0)).getStringSet("colourPaletteCollections", new HashSet<>()));
                FragmentActionConsumer consumer = new FragmentActionConsumer(this.searchState, 9);
                Consumer<Object> errorConsumer = Functions.emptyConsumer();
                Action completeAction = Functions.EMPTY_ACTION;
                Disposable disposable = results.doOnNext(consumer).doOnError(errorConsumer).doOnComplete(completeAction).subscribe(Functions.emptyConsumer(), errorConsumer);
                // Added to the owner's composite, so it is disposed together with the owner's
                // other subscriptions.
                this.searchState.owner.disposables.add(disposable);
                owner = this.searchState.owner;
                AppUtils.hideKeyboard(owner.binding.searchEditText);
                // Two analytics events record the same trimmed term under different parameter
                // keys.
                Bundle eventParams = new Bundle();
                eventParams.putString("search_term", searchText);
                AnalyticsTracker.getInstance().trackEvent(eventParams, "search_colour_visualizer");
                AnalyticsTracker.getInstance(this.searchState.owner.getContext());
                Context context = this.searchState.owner.getContext();
                Bundle params = new Bundle();
                params.putString("fb_search_string", searchText);
                AnalyticsTracker.logEvent(context, "fb_mobile_search", params);
            }

            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    public SearchEditorActionListener(ColoursVisualizerFragment.SearchHolder searchState) {
        this.searchState = searchState;
    }
}
