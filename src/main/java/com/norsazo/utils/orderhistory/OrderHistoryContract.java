/*
 * Declares the callbacks a paging source uses to drive the order history screen, and holds that
 * screen in a public field.
 */
package com.norsazo.utils.orderhistory;

import com.norsazo.model.orderhistory.OrderHistory;

/** What the order history paging source reports to its screen. */
public final class OrderHistoryContract {
    public interface OrderHistoryView {
        void showLoader();

        void hideLoader();

        void hideSpinner();

        /** The stored session was refused: the screen signs the user out. */
        void loadOrders();

        void showOrderCount(OrderHistory orderHistory);

        /** A page load started. */
        default void onLoadingStarted() {
            // Unless a screen overrides it, the start of a page load only shows the loader.
            showLoader();
        }
    }

    /** The screen the paging source reports to. */
    public OrderHistoryView listener;
}
