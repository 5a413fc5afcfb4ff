/*
 * Consumer for ProductFilterFragment streams, chosen by kind. Kind 0 receives the full filter
 * list, initializes filterData with it and marks the view model's selected filters. It then loads
 * filters for that selection, hands the result to FragmentUiConsumer(fragment, 8) and keeps the
 * subscription in the fragment's disposables. Any other kind passes the received list to
 * updateFilterParams under the "sheen" key.
 */
package com.norsazo.views.fragments.products;

import com.norsazo.ar.views.fragments.ThrowableLogConsumer;
import com.norsazo.viewmodels.fragmentviewmodel.FilterViewModel;
import com.norsazo.viewmodels.fragmentviewmodel.FragmentUiConsumer;

import java.util.List;
import io.reactivex.Maybe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public final class FilterListConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final ProductFilterFragment presenter;

    public FilterListConsumer(ProductFilterFragment productFilterFragment, int i) {
        this.kind = i;
        this.presenter = productFilterFragment;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ProductFilterFragment productFilterFragment = this.presenter;
                List filterList = (List) obj;
                productFilterFragment.filterData.initialize(filterList);
                // Runs after initialize, so the current selection is marked on the list just
                // passed in.
                productFilterFragment.filterData.setAllSelectedFilters(productFilterFragment.viewModel.selectedFilters);
                FilterViewModel viewModel = productFilterFragment.viewModel;
                Maybe filtersMaybe = viewModel.loadFilters(viewModel.selectedFilters);
                FragmentUiConsumer uiConsumer = new FragmentUiConsumer(productFilterFragment, 8);
                Consumer<Object> defaultConsumer;
                Action defaultAction;
                // The UI consumer runs only on success; a Maybe that completes empty reaches only
                // the empty completion action.
                Maybe withSuccess = filtersMaybe
                    .doOnSuccess(uiConsumer)
                    .doOnError(defaultConsumer = Functions.emptyConsumer())
                    .doOnComplete(defaultAction = Functions.EMPTY_ACTION);
                // Errors go to ThrowableLogConsumer(12) and then to the empty error consumer in
                // subscribe, so RxJava raises no OnErrorNotImplementedException.
                ThrowableLogConsumer errorConsumer = new ThrowableLogConsumer(12);
                io.reactivex.disposables.Disposable disposable = withSuccess
                    .doOnSuccess(defaultConsumer)
                    .doOnError(errorConsumer)
                    .doOnComplete(defaultAction).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
                // Kept in the fragment's disposables with its other subscriptions.
                productFilterFragment.disposables.add(disposable);
                return;
            default:
                ProductFilterFragment productFilterFragment2 = this.presenter;
                List list = (List) obj;
                boolean z = ProductFilterFragment.filtersApplied;
                // The received list is applied as the "sheen" filter values.
                productFilterFragment2.updateFilterParams("sheen", list);
                return;
        }
    }
}
