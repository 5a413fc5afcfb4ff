/*
 * Loads the signed-in user's order history one page at a time for the Paging library. loadSingle
 * sends the stored refresh token and the page number to the cart service held by OrdersViewModel,
 * and toPage turns each reply into a page with its neighbouring keys. Both methods report progress
 * to the view. The loader is shown for the first page and hidden once any page arrives, and the
 * order count comes from page 1 only. apiService must be assigned before the first load.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.content.Context;

import androidx.paging.PagingState;
import androidx.paging.rxjava2.RxPagingSource;

import com.norsazo.model.orderhistory.OrderHistory;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.utils.AuthRepository;
import com.norsazo.utils.orderhistory.OrderHistoryContract;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

/** Pages of the signed-in user's orders, numbered from 1; the first page also reports the count. */
public final class OrdersPagingSource extends RxPagingSource<Integer, ShoppingCart> {
    public static final int PAGE_SIZE = 10;
    public final OrdersViewModel viewModel;
    public final Context context;
    public final OrderHistoryContract.OrderHistoryView view;

    public OrdersPagingSource(OrdersViewModel viewModel, Context context, OrderHistoryContract.OrderHistoryView view) {
        this.viewModel = viewModel;
        this.context = context;
        this.view = view;
    }

    @Override
    public Single<LoadResult<Integer, ShoppingCart>> loadSingle(LoadParams<Integer> params) {
        // A null key means either the initial load or a refresh, because getRefreshKey returns
        // null. Both therefore start at page 1.
        int page = params.getKey() == null ? 1 : params.getKey();
        if (page == 1) view.showLoader();
        // The request runs on the io scheduler, and the reply is mapped on the main thread because
        // toPage calls the view.
        return viewModel.apiService.getOrders(AuthRepository.getInstance(context).getRefreshToken(), page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(history -> toPage(history, page))
                .onErrorReturn(error -> {
                    // A refused session signs the user out; any other failure only stops the loader.
                    if (error instanceof HttpException && ((HttpException) error).code() == 401) view.loadOrders();
                    else view.hideSpinner();
                    // The view is told first, and then the failure is still handed to Paging as an
                    // error result for that load.
                    return new LoadResult.Error<>(error);
                });
    }

    @Override
    public Integer getRefreshKey(PagingState<Integer, ShoppingCart> state) {
        // A refresh starts again from the first page.
        return null;
    }

    private LoadResult<Integer, ShoppingCart> toPage(OrderHistory history, int page) {
        if (page == 1) view.showOrderCount(history);
        view.hideLoader();
        // Without pagination data there is never a next page. For example, page 2 of totalPages 3
        // gives nextKey 3, while page 3 of 3 gives null and loading stops.
        boolean more = history.getPagination() != null && page < history.getPagination().totalPages;
        // prevKey is null on page 1, so nothing is ever loaded before it. Page 4 gets prevKey 3.
        return new LoadResult.Page<>(history.getOrders(), page == 1 ? null : page - 1, more ? page + 1 : null);
    }
}
