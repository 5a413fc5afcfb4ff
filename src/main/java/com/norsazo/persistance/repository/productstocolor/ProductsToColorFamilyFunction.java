package com.norsazo.persistance.repository.productstocolor;

import android.content.Context;

import androidx.room.c_2;

import com.norsazo.ar.views.fragments.LineItemClickHandler;
import com.norsazo.datamigrators.MarketDataProcessor;
import com.norsazo.entity.marketdataupdater.MarketDataUpdate;
import com.norsazo.utils.DeviceUtils;
import com.norsazo.views.fragments.HomeFragment2;
import com.google.android.gms.tasks.g;
import com.google.firebase.inappmessaging.i_2;
import com.google.firebase.inappmessaging.internal.g0;
import com.google.firebase.inappmessaging.model.h_2;
import com.google.protobuf.u;

import io.reactivex.functions.Function;
import io.reactivex.m;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared by two callbacks: type 0 forwards to the repository, and any other type filters and
 * downloads updated market files.
 */
public final class ProductsToColorFamilyFunction implements Function, g {

    public final int type;
    public final Object first;
    public final Object second;

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                return ProductsToColorFamilyRepository.a((ProductsToColorFamilyRepository) this.first, (String) this.second, (List) obj);
            default:
                Context context = (Context) this.first;
                MarketDataProcessor marketDataProcessor = (MarketDataProcessor) this.second;
                MarketDataUpdate marketDataUpdate = (MarketDataUpdate) obj;
                int i = HomeFragment2.mode;
                // A null or empty update list turns into an observable of an empty list, so later
                // steps never see null.
                if (marketDataUpdate.getUpdatedFiles() == null || marketDataUpdate.getUpdatedFiles().size() <= 0) {
                    return m.f(new ArrayList());
                }
                // These calls discard their results and have no effect on the outcome.
                marketDataUpdate.getUpdatedFiles().size();
                marketDataUpdate.toString();
                ArrayList arrayList = new ArrayList();
                List<String> updatedFiles = marketDataUpdate.getUpdatedFiles();
                // On tablets, a file with an "_ipad_tablet" twin is skipped in favour of the twin.
                // For example, with "a.json" and "a_ipad_tablet.json" in the list, only the second
                // is downloaded.
                if (DeviceUtils.isTablet(context)) {
                    for (String str : updatedFiles) {
                        // lastIndexOf returns -1 for a name without a dot, which makes substring
                        // throw; every name in the list needs an extension.
                        String substring = str.substring(0, str.lastIndexOf("."));
                        boolean contains = str.contains("_ipad_tablet");
                        boolean z = true;
                        if (!contains) {
                            if (updatedFiles.contains(str.replace(substring, substring + "_ipad_tablet"))) {
                                z = false;
                            }
                        }
                        if (z) {
                            arrayList.add(marketDataProcessor.downloadFile(str));
                        }
                    }
                } else {
                    // On phones, files marked "_ipad_tablet" are always skipped.
                    for (String str2 : updatedFiles) {
                        if (!str2.contains("_ipad_tablet")) {
                            arrayList.add(marketDataProcessor.downloadFile(str2));
                        }
                    }
                }
                arrayList.toString();
                // If none of the downloads matched, the zip still emits an empty list, thanks to
                // the fallback.
                return m.r(arrayList, new c_2(4)).i(new ArrayList());
        }
    }

    /**
     * Logs an impression event for the message, with str giving the extra identifier.
     */
    @Override
    public final void a(Object obj) {
        g0 metricsLogger = (g0) this.first;
        h_2 message = (h_2) this.second;
        String str = (String) obj;
        g0.b_2 engagementLogger = metricsLogger.a_5;
        i_2 eventType = i_2.IMPRESSION_EVENT_TYPE;
        u.a_2 builder = metricsLogger.a(message, str);
        builder.m();
        com.google.firebase.inappmessaging.a_2.B((com.google.firebase.inappmessaging.a_2) builder.b, eventType);
        ((LineItemClickHandler) engagementLogger).h(((com.google.firebase.inappmessaging.a_2) builder.j()).f());
    }

    public ProductsToColorFamilyFunction(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }
}
