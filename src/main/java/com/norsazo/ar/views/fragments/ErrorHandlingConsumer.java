/*
 * A stateless RxJava Consumer whose caseId selects one of thirteen reactions to an emitted value.
 * Most cases handle a Throwable by printing its stack trace or by forwarding it to an ArFragment
 * or MarketDataProcessor error hook. Cases 2 and 8 handle data instead. Because each case casts
 * the value itself, the stream must emit the type that case expects: Throwable, List or
 * ShoppingCart.
 */
package com.norsazo.ar.views.fragments;

import com.norsazo.datamigrators.MarketDataProcessor;
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart;
import com.norsazo.views.fragments.products.ProductDetailsFragment;
import com.norsazo.views.fragments.products.ProductFilterFragment;
import com.norsazo.views.fragments.stores.utils.RxBus;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ErrorHandlingConsumer implements Consumer {
    public final int caseId;

    public ErrorHandlingConsumer(int i) {
        this.caseId = i;
    }

    @Override
    public final void accept(Object obj) {
        // A caseId outside 0 to 12 matches no case, so the value is ignored without any error.
        switch (this.caseId) {
            case 0:
                ArFragment.onSaveError((Throwable) obj);
                return;
            case 1:
                ((Throwable) obj).printStackTrace();
                return;
            // Case 2 receives a List on the success path rather than a Throwable.
            case 2:
                ArFragment.logFetchedList((List) obj);
                return;
            case 3:
                ((Throwable) obj).printStackTrace();
                return;
            // Cases 4 to 7 each forward to a separate MarketDataProcessor hook, one per migrated
            // data kind.
            case 4:
                MarketDataProcessor.onPaletteMigrationError((Throwable) obj);
                return;
            case 5:
                MarketDataProcessor.onCategoryMigrationError((Throwable) obj);
                return;
            case 6:
                MarketDataProcessor.onSubcategoryMigrationError((Throwable) obj);
                return;
            case 7:
                MarketDataProcessor.onInspirationMigrationError((Throwable) obj);
                return;
            // Republishes the received ShoppingCart on the shared RxBus cartEvents subject, so
            // other subscribers to that subject see the updated cart.
            case 8: {
                ShoppingCart cart = (ShoppingCart) obj;
                RxBus.getInstance().cartEvents.onNext(cart);
                return;
            }
            case 9:
                ((Throwable) obj).printStackTrace();
                return;
            case 10: {
                Throwable error = (Throwable) obj;
                String tag = ProductDetailsFragment.TAG;
                error.getMessage();
                return;
            }
            case 11: {
                Throwable error = (Throwable) obj;
                boolean isFilterApplied = ProductFilterFragment.filtersApplied;
                error.getMessage();
                return;
            }
            case 12:
                ((Throwable) obj).printStackTrace();
                return;
        }
    }
}
