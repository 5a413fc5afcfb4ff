/*
 * An RxJava Consumer whose caseId picks one of ten reactions, nine of them to a Throwable. These
 * nine either print the stack trace or forward the error to a MarketDataProcessor migration hook
 * or to the AllColorsForProducts load-error handler. Case 8 instead receives a List and signals
 * the RxBus.
 */
package com.norsazo.ar.views.fragments;

import com.norsazo.datamigrators.MarketDataProcessor;
import com.norsazo.views.fragments.producttocolours.AllColorsForProducts;
import com.norsazo.views.fragments.stores.utils.RxBus;

import app.tasks.text.MessageBuilder;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ServiceErrorConsumer implements Consumer {
    public final int caseId;

    public ServiceErrorConsumer(int i) {
        this.caseId = i;
    }

    @Override
    public final void accept(Object obj) {
        // A caseId outside 0 to 9 has no branch, so the value is dropped.
        switch (this.caseId) {
            case 0:
                ((Throwable) obj).printStackTrace();
                return;
            case 1:
                ((Throwable) obj).printStackTrace();
                return;
            // Cases 2 to 6 each route to the MarketDataProcessor hook for one data kind: articles,
            // brands, markets, translations and favourites.
            case 2:
                MarketDataProcessor.onArticleMigrationError((Throwable) obj);
                return;
            case 3:
                MarketDataProcessor.onBrandMigrationError((Throwable) obj);
                return;
            case 4:
                MarketDataProcessor.onMarketMigrationError((Throwable) obj);
                return;
            case 5:
                MarketDataProcessor.onTranslationMigrationError((Throwable) obj);
                return;
            case 6:
                MarketDataProcessor.onFavouriteMigrationError((Throwable) obj);
                return;
            case 7:
                ((Throwable) obj).printStackTrace();
                return;
            // Posts the integer 1 to the shared RxBus whenever a list arrives, whatever its size
            // or contents.
            case 8: {
                List list = (List) obj;
                RxBus.getInstance().send(1);
                list.size();
                list.toString();
                return;
            }
            // Case 9 hands colour-loading failures to a static AllColorsForProducts handler rather
            // than printing them.
            case 9:
                AllColorsForProducts.onColoursLoadError((Throwable) obj);
                return;
        }
    }
}
