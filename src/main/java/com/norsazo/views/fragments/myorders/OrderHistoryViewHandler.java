/*
 * Implements the OrderHistoryView callbacks that MyOrdersFragment gives to each paging source,
 * turning them into changes on that fragment's binding. The loader methods toggle the progress
 * bar. showOrderCount logs an analytics event, writes the count label and shows the empty view for
 * zero orders. loadOrders hides the loader and, when a refresh token exists, runs a BackgroundTask
 * off the main thread. It then clears the session and hands the subscription to MainActivity.
 * Every method reads fragment.binding, so each must run after onCreateView has set it and on the
 * main thread.
 */
package com.norsazo.views.fragments.myorders;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.adyen.checkout.bacs.h_2;
import com.norsazo.analytics.AnalyticsTracker;
import com.norsazo.model.orderhistory.OrderHistory;
import com.norsazo.utils.AuthRepository;
import com.norsazo.utils.BackgroundTask;
import com.norsazo.utils.ConsumerDispatcher;
import com.norsazo.utils.SpaceManager;
import com.norsazo.utils.orderhistory.OrderHistoryContract;
import com.norsazo.views.activities.MainActivity;
import com.google.android.play.core.appupdate.d_2;


public final class OrderHistoryViewHandler implements OrderHistoryContract.OrderHistoryView {
    /**
     * Held directly rather than through a weak reference; every callback writes to this fragment's
     * binding.
     */
    public final MyOrdersFragment fragment;

    public OrderHistoryViewHandler(MyOrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showLoader() {
        fragment.binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        fragment.binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void hideSpinner() {
        // Has the same effect as hideLoader.
        fragment.binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void loadOrders() {
        // Hidden first, whether or not the refresh-token branch runs.
        fragment.binding.progressBar.setVisibility(View.GONE);

        if (AuthRepository.getInstance(fragment.getContext()).hasRefreshToken()) {
            // The cast requires the host activity to be MainActivity.
            MainActivity activity = (MainActivity) fragment.getActivity();
            Context applicationContext = activity.getApplicationContext();
            h_2 resultHandler = new h_2(activity, 9);
            SpaceManager.getInstance(applicationContext);
            BackgroundTask task = new BackgroundTask();
            // run the task off the main thread and deliver the result on the main thread
            io.reactivex.Observable observable = io.reactivex.Observable.fromCallable(task).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            ConsumerDispatcher onNext = new ConsumerDispatcher(resultHandler, 1);
            io.reactivex.functions.Consumer onError = io.reactivex.internal.functions.Functions.emptyConsumer();
            io.reactivex.functions.Action onComplete = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
            io.reactivex.disposables.Disposable disposable =
                    observable.doOnNext(onNext).doOnError(onError).doOnComplete(onComplete).subscribe(io.reactivex.internal.functions.Functions.emptyConsumer(), onError);
            // Runs right after subscribing, not after the task finishes, since the callable runs
            // later on the io scheduler.
            AuthRepository.getInstance(applicationContext).clearSession();
            // Tracked by the activity, so the task is not tied to this fragment's lifecycle.
            activity.disposables.add(disposable);
        }
    }

    @Override
    public void showOrderCount(OrderHistory orderHistory) {
        // Stays 0 unless pagination reports a positive total.
        int totalOrderCount = 0;
        Bundle bundle = null;
        // Three cases: a positive total logs the listing event and uses the total; a zero total
        // logs the empty-screen event and shows the empty view; null pagination logs nothing and
        // leaves the count at 0.
        if (orderHistory.getPagination() != null &&
                orderHistory.getPagination().getTotalItems() > 0) {
            bundle = new Bundle();
            AnalyticsTracker.getInstance().logEvent(bundle, "open_order_history_listing");
            totalOrderCount = orderHistory.getPagination().getTotalItems();
        } else if (orderHistory.getPagination() != null &&
                orderHistory.getPagination().getTotalItems() == 0) {
            bundle = new Bundle();
            AnalyticsTracker.getInstance().logEvent(bundle, "open_empty_screen");
            // Made visible only here and never hidden again by this class.
            fragment.binding.emptyOrdersView.setVisibility(View.VISIBLE);
        }
        SpannableStringBuilder builder;
        // For a total of 12, the label becomes "12 " followed by the "login_items_text" string.
        builder = new SpannableStringBuilder(String.valueOf(totalOrderCount));
        builder.append(" ");
        builder.append(d_2.s(fragment.getActivity(), "login_items_text"));
        fragment.binding.orderCountText.setText(builder);
    }
}
