/*
 * An error Consumer for Rx subscriptions whose caseId picks the reaction to a Throwable. The
 * reactions are printing its stack trace, forwarding it to ArFragment's load-error hook, or
 * forwarding it to one of four MarketDataProcessor migration hooks.
 */
package com.norsazo.ar.views.fragments;

import com.norsazo.datamigrators.MarketDataProcessor;
import com.norsazo.views.fragments.colourscannerplus.ColourScannerPlusFragment;

import app.tasks.text.MessageBuilder;

import io.reactivex.functions.Consumer;

public final class ThrowableConsumer implements Consumer {
    public final int caseId;

    public ThrowableConsumer(int i) {
        this.caseId = i;
    }

    @Override
    public final void accept(Object obj) {
        // A caseId outside 0 to 12 matches nothing, and the error is dropped without output.
        switch (this.caseId) {
            case 0:
                ((Throwable) obj).printStackTrace();
                return;
            // Case 1 routes the failure to a static ArFragment handler, so no fragment instance is
            // held here.
            case 1:
                ArFragment.onLoadError((Throwable) obj);
                return;
            // Cases 2 to 5 each forward to the MarketDataProcessor hook for one migrated data
            // kind, in order: colours, products, stores and collections.
            case 2:
                MarketDataProcessor.onColourMigrationError((Throwable) obj);
                return;
            case 3:
                MarketDataProcessor.onProductMigrationError((Throwable) obj);
                return;
            case 4:
                MarketDataProcessor.onStoreMigrationError((Throwable) obj);
                return;
            case 5:
                MarketDataProcessor.onCollectionMigrationError((Throwable) obj);
                return;
            // Cases 6, 7, 8, 11 and 12, like case 0, only print the stack trace to standard error.
            case 6:
                ((Throwable) obj).printStackTrace();
                return;
            case 7:
                ((Throwable) obj).printStackTrace();
                return;
            case 8:
                ((Throwable) obj).printStackTrace();
                return;
            case 9: {
                int requestCode = ColourScannerPlusFragment.REQUEST_CODE;
                return;
            }
            case 10: {
                int requestCode = ColourScannerPlusFragment.REQUEST_CODE;
                return;
            }
            case 11:
                ((Throwable) obj).printStackTrace();
                return;
            case 12:
                ((Throwable) obj).printStackTrace();
                return;
        }
    }
}
