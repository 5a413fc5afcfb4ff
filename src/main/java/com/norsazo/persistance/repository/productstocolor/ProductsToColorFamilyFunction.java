/*
 * Maps an upstream value by the int chosen at construction. Type 0 delegates to the repository's
 * static a with the captured string and the emitted list. Every other type reads the value as a
 * MarketDataUpdate and returns an Observable that downloads its updated files through the
 * MarketDataProcessor and zips the results into one emission. On tablets a file is kept unless a
 * variant with "_ipad_tablet" before its extension is also listed. On other devices every tablet
 * variant is dropped.
 */
package com.norsazo.persistance.repository.productstocolor;

import android.content.Context;

import androidx.room.c_2;

import com.norsazo.datamigrators.MarketDataProcessor;
import com.norsazo.entity.marketdataupdater.MarketDataUpdate;
import com.norsazo.utils.DeviceUtils;
import com.norsazo.views.fragments.HomeFragment2;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class ProductsToColorFamilyFunction implements Function {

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
                // A null or empty file list gives an Observable of one empty list, so downstream
                // still receives a value.
                if (marketDataUpdate.getUpdatedFiles() == null || marketDataUpdate.getUpdatedFiles().size() <= 0) {
                    return io.reactivex.Observable.just(new ArrayList());
                }
                marketDataUpdate.getUpdatedFiles().size();
                marketDataUpdate.toString();
                ArrayList arrayList = new ArrayList();
                List<String> updatedFiles = marketDataUpdate.getUpdatedFiles();
                if (DeviceUtils.isTablet(context)) {
                    for (String str : updatedFiles) {
                        // Strips the extension to build the name of the tablet twin. For
                        // "wall.png" the prefix is "wall" and the twin looked for is
                        // "wall_ipad_tablet.png", so the plain file is skipped when that twin is
                        // listed. A name without a dot makes lastIndexOf return -1, and substring
                        // then throws.
                        String substring = str.substring(0, str.lastIndexOf("."));
                        boolean contains = str.contains("_ipad_tablet");
                        boolean z = true;
                        if (!contains) {
                            if (updatedFiles.contains(str.replace(substring, substring + "_ipad_tablet"))) {
                                z = false;
                            }
                        }
                        // Tablet files themselves always pass, since contains leaves z true.
                        if (z) {
                            arrayList.add(marketDataProcessor.downloadFile(str));
                        }
                    }
                } else {
                    for (String str2 : updatedFiles) {
                        // Phones download only names without the tablet marker.
                        if (!str2.contains("_ipad_tablet")) {
                            arrayList.add(marketDataProcessor.downloadFile(str2));
                        }
                    }
                }
                arrayList.toString();
                // zip waits for one item from every download Observable and combines them with the
                // given zipper. An empty source list makes zip complete with no item, so
                // defaultIfEmpty supplies an empty list.
                return io.reactivex.Observable.zip(arrayList, new c_2(4)).defaultIfEmpty(new ArrayList());
        }
    }

    public ProductsToColorFamilyFunction(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }
}
